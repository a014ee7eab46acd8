/*
 * Converts ProductPromotionMarker to and from a two-field JSON object for Moshi, using one Boolean
 * adapter for both flags. Reading collects each flag into a nullable local and builds the object
 * once the JSON object ends; writing emits hasPromotion then enrolledAll.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductPromotionMarkerJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ProductPromotionMarker>() {
	private val options: JsonReader.Options = JsonReader.Options.of("hasPromotion", "enrolledAll")

	private val booleanAdapter: JsonAdapter<Boolean> =
		moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasPromotion")

	override fun fromJson(reader: JsonReader): ProductPromotionMarker {
		reader.beginObject()
		var hasPromotion: Boolean? = null
		var enrolledAll: Boolean? = null
		while (reader.hasNext()) {
			// Index 0 is hasPromotion and 1 is enrolledAll, following options; an unknown key
			// returns -1 without being consumed, so its name and value are skipped.
			when (reader.selectName(options)) {
				// An explicit null for either flag fails with a JsonDataException instead of being
				// read as false.
				0 ->
					hasPromotion = booleanAdapter.fromJson(reader)
						   ?: throw Util.unexpectedNull("hasPromotion", "hasPromotion", reader)
				1 ->
					enrolledAll = booleanAdapter.fromJson(reader)
						   ?: throw Util.unexpectedNull("enrolledAll", "enrolledAll", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A flag absent from the object, as in {"hasPromotion":true}, fails here through
		// missingProperty naming enrolledAll.
		return ProductPromotionMarker(
			hasPromotion = hasPromotion ?: throw Util.missingProperty("hasPromotion", "hasPromotion", reader),
			enrolledAll = enrolledAll ?: throw Util.missingProperty("enrolledAll", "enrolledAll", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: ProductPromotionMarker?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("hasPromotion")
		booleanAdapter.toJson(writer, value.hasPromotion)
		writer.name("enrolledAll")
		booleanAdapter.toJson(writer, value.enrolledAll)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(ProductPromotionMarker)"
}
