/*
 * Reads and writes Warranty as a JSON object for Moshi. fromJson matches each key to an index in
 * options and stores the decoded value in a nullable local, then builds the Warranty after the
 * object closes. Optional fields take both an explicit null and an absent key as null, while
 * required ones reject either with a JsonDataException. toJson writes all ten keys in declaration
 * order through the same five child adapters.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.cysalia.professional.common.data.remote.model.ESProductKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WarrantyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Warranty>() {
	/**
	 * Each name's position is the index the when-branches in fromJson test, so reordering this
	 * list means renumbering those branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("productKey", "code", "description", "tackCustomerPurchases", "coveragePeriodInMonths",
		  "replacementPeriodInMonths", "warrantyDocumentURL", "pendingNewDocumentURL", "shortConsumerDescription", "longConsumerDescription")

	/**
	 * Typed nullable because fromJson stores its result without a null check.
	 */
	private val productKeyAdapter: JsonAdapter<ESProductKey?> = moshi.adapter(ESProductKey::class.java, emptySet(), "productKey")

	/**
	 * Shared by the two required strings, code and shortConsumerDescription; each call site adds
	 * its own null check.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

	/**
	 * Shared by description and the three other optional strings, whose null results are stored
	 * unchecked.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "tackCustomerPurchases")

	/**
	 * Used for both coveragePeriodInMonths and replacementPeriodInMonths.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "coveragePeriodInMonths")

	override fun fromJson(reader: JsonReader): Warranty {
		reader.beginObject()
		var productKey: ESProductKey? = null
		var code: String? = null
		var description: String? = null
		var tackCustomerPurchases: Boolean? = null
		var coveragePeriodInMonths: Int? = null
		var replacementPeriodInMonths: Int? = null
		var warrantyDocumentURL: String? = null
		var pendingNewDocumentURL: String? = null
		var shortConsumerDescription: String? = null
		var longConsumerDescription: String? = null
		while (reader.hasNext()) {
			// An unknown key yields -1 without being consumed, so its name and then its value are
			// skipped; a repeated key keeps the last value read.
			when (reader.selectName(options)) {
				0 ->
					productKey = productKeyAdapter.fromJson(reader)
				1 ->
					code = stringAdapter.fromJson(reader)
						   ?: throw Util.unexpectedNull("code", "code", reader)
				2 ->
					description = nullableStringAdapter.fromJson(reader)
				// A JSON null here throws through unexpectedNull instead of being read as false.
				3 ->
					tackCustomerPurchases = booleanAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("tackCustomerPurchases", "tackCustomerPurchases", reader)
				4 ->
					coveragePeriodInMonths = intAdapter.fromJson(reader)
								 ?: throw Util.unexpectedNull("coveragePeriodInMonths", "coveragePeriodInMonths", reader)
				5 ->
					replacementPeriodInMonths = intAdapter.fromJson(reader)
									?: throw Util.unexpectedNull("replacementPeriodInMonths", "replacementPeriodInMonths", reader)
				6 ->
					warrantyDocumentURL = nullableStringAdapter.fromJson(reader)
				7 ->
					pendingNewDocumentURL = nullableStringAdapter.fromJson(reader)
				8 ->
					shortConsumerDescription = stringAdapter.fromJson(reader)
								   ?: throw Util.unexpectedNull("shortConsumerDescription", "shortConsumerDescription", reader)
				9 ->
					longConsumerDescription = nullableStringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Required fields are checked only here, so a missing code, for example, fails after the
		// whole object has been read; nullable ones pass through unchecked.
		return Warranty(
			productKey = productKey,
			code = code ?: throw Util.missingProperty("code", "code", reader),
			description = description,
			tackCustomerPurchases = tackCustomerPurchases ?: throw Util.missingProperty("tackCustomerPurchases", "tackCustomerPurchases", reader),
			coveragePeriodInMonths = coveragePeriodInMonths ?: throw Util.missingProperty("coveragePeriodInMonths",
					"coveragePeriodInMonths", reader),
			replacementPeriodInMonths = replacementPeriodInMonths ?: throw Util.missingProperty("replacementPeriodInMonths",
					"replacementPeriodInMonths", reader),
			warrantyDocumentURL = warrantyDocumentURL,
			pendingNewDocumentURL = pendingNewDocumentURL,
			shortConsumerDescription = shortConsumerDescription ?: throw Util.missingProperty("shortConsumerDescription",
					"shortConsumerDescription", reader),
			longConsumerDescription = longConsumerDescription
		)
	}

	override fun toJson(writer: JsonWriter, value: Warranty?) {
		// A null top-level value is rejected; wrapping the adapter with nullSafe() writes JSON
		// null instead.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("productKey")
		productKeyAdapter.toJson(writer, value.productKey)
		writer.name("code")
		stringAdapter.toJson(writer, value.code)
		// Nullable fields are written even when null; whether the key then appears depends on the
		// writer's serializeNulls setting.
		writer.name("description")
		nullableStringAdapter.toJson(writer, value.description)
		writer.name("tackCustomerPurchases")
		booleanAdapter.toJson(writer, value.tackCustomerPurchases)
		writer.name("coveragePeriodInMonths")
		intAdapter.toJson(writer, value.coveragePeriodInMonths)
		writer.name("replacementPeriodInMonths")
		intAdapter.toJson(writer, value.replacementPeriodInMonths)
		writer.name("warrantyDocumentURL")
		nullableStringAdapter.toJson(writer, value.warrantyDocumentURL)
		writer.name("pendingNewDocumentURL")
		nullableStringAdapter.toJson(writer, value.pendingNewDocumentURL)
		writer.name("shortConsumerDescription")
		stringAdapter.toJson(writer, value.shortConsumerDescription)
		writer.name("longConsumerDescription")
		nullableStringAdapter.toJson(writer, value.longConsumerDescription)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(Warranty)"
}
