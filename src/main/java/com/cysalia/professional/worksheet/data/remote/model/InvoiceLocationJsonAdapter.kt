/*
 * Reads and writes InvoiceLocation as a JSON object with the keys locationNumber and
 * locationDescription. fromJson walks the object's keys, stores each recognized value in a
 * nullable local and skips the rest. It then constructs the model after endObject, and fails if
 * either value was null or absent. toJson writes both keys, number first. The Int and String
 * adapters are obtained from Moshi once, at construction, and reused for every call.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see InvoiceLocation
 */
@Suppress("unused")
class InvoiceLocationJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceLocation>() {
    /**
     * Position in this list decides the branch: "locationNumber" is 0 and "locationDescription" is
     * 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationNumber", "locationDescription")

    /**
     * The primitive int type is requested, so a JSON number that does not fit an Int, such as
     * 2147483648, fails instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "locationNumber")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "locationDescription")

    override fun fromJson(reader: JsonReader): InvoiceLocation {
        var locationNumber: Int? = null
        var locationDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once instead of leaving the local unset, which keeps
                // it apart from a missing key.
                0 -> locationNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locationNumber", "locationNumber", reader)
                1 -> locationDescription = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locationDescription", "locationDescription", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys surface only here, so an object like {"locationNumber": 4} is read
        // completely and then fails on locationDescription.
        return InvoiceLocation(
                locationNumber = locationNumber ?: throw Util.missingProperty("locationNumber", "locationNumber", reader),
                locationDescription = locationDescription ?: throw Util.missingProperty("locationDescription", "locationDescription", reader)
        )
    }

    /**
     * A null value is rejected outright, so callers that need to write null must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: InvoiceLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationNumber")
        intAdapter.toJson(writer, value.locationNumber)

        writer.name("locationDescription")
        stringAdapter.toJson(writer, value.locationDescription)

        writer.endObject()
    }

    /**
     * 37 is the exact length of the label: 21 for the prefix, 15 for InvoiceLocation and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("InvoiceLocation").append(')')
    }
}
