/*
 * Converts DfmOrderStatusDetail to and from a JSON object with the keys partNumber and
 * description. Reading stores each recognized key's value in a nullable local and skips unknown
 * keys. It builds the object only after the whole JSON object has been consumed. Writing emits
 * both keys in a fixed order. Moshi finds this class by its name and its constructor that takes a
 * Moshi instance, so nothing refers to it directly, which is why "unused" is suppressed.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see DfmOrderStatusDetail
 */
@Suppress("unused")
class DfmOrderStatusDetailJsonAdapter(moshi: Moshi) : JsonAdapter<DfmOrderStatusDetail>() {

    /**
     * selectName returns the position in this list, so "partNumber" gives 0 and "description"
     * gives 1. Reordering the names here must be matched in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("partNumber", "description")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "partNumber")

    override fun fromJson(reader: JsonReader): DfmOrderStatusDetail {
        var partNumber: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, and a repeated key simply overwrites
                // the earlier value.
                0 -> partNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("partNumber", "partNumber", reader)
                1 -> description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported only here, after endObject, so the reader has
        // already passed the whole object.
        return DfmOrderStatusDetail(
                partNumber = partNumber ?: throw Util.missingProperty("partNumber", "partNumber", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DfmOrderStatusDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("partNumber")
        stringAdapter.toJson(writer, value.partNumber)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.endObject()
    }

    /**
     * The capacity 42 equals the length of the returned label: 21 characters of prefix, 20 of the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DfmOrderStatusDetail").append(')')
    }
}
