/*
 * Converts SimpleDocument to and from a JSON object for Moshi. Reading walks the object key by
 * key, matching each name against a fixed option list and handing its value to a child adapter
 * obtained from Moshi at construction. The four fields are held in nullable locals and checked
 * only once the object has closed. Writing emits all four keys in a fixed order through the same
 * child adapters.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.cysalia.professional.common.data.remote.model.AssetUri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SimpleDocumentJsonAdapter(
	moshi: Moshi
) : JsonAdapter<SimpleDocument>() {
	/**
	 * The position of each name here is the index that selectName returns and that the
	 * when-branches in fromJson test, so names and branches must change together.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("description", "documentId", "typeId", "uri")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")
	/**
	 * One Int adapter serves both documentId and typeId.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "documentId")
	private val assetUriAdapter: JsonAdapter<AssetUri> = moshi.adapter(AssetUri::class.java, emptySet(), "uri")

	override fun fromJson(reader: JsonReader): SimpleDocument {
		reader.beginObject()
		var description: String? = null
		var documentId: Int? = null
		var typeId: Int? = null
		var uri: AssetUri? = null
		while (reader.hasNext()) {
			// An unknown key yields -1 without being consumed, hence skipName before skipValue; a
			// repeated key overwrites the value read earlier.
			when (reader.selectName(options)) {
				0 ->
					description = stringAdapter.fromJson(reader)
							 ?: throw Util.unexpectedNull("description", "description", reader)
				1 ->
					documentId = intAdapter.fromJson(reader)
							 ?: throw Util.unexpectedNull("documentId", "documentId", reader)
				2 ->
					typeId = intAdapter.fromJson(reader)
							 ?: throw Util.unexpectedNull("typeId", "typeId", reader)
				3 ->
					uri = assetUriAdapter.fromJson(reader)
						  ?: throw Util.unexpectedNull("uri", "uri", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return SimpleDocument(
			description = description ?: throw Util.missingProperty("description", "description", reader),
			documentId = documentId ?: throw Util.missingProperty("documentId", "documentId", reader),
			typeId = typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
			uri = uri ?: throw Util.missingProperty("uri", "uri", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: SimpleDocument?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("description")
		stringAdapter.toJson(writer, value.description)
		writer.name("documentId")
		intAdapter.toJson(writer, value.documentId)
		writer.name("typeId")
		intAdapter.toJson(writer, value.typeId)
		writer.name("uri")
		assetUriAdapter.toJson(writer, value.uri)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(SimpleDocument)"
}
