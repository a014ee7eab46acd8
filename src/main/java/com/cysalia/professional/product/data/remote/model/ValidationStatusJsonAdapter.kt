/*
 * Converts ValidationStatus to and from JSON with Moshi, collecting valid, message and invalid
 * into nullable locals and constructing the object only after the whole JSON object is read. One
 * boolean adapter serves both flags, and neither flag is derived from the other.
 */
package com.cysalia.professional.product.data.remote.model

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidationStatusJsonAdapter constructor(moshi: Moshi) : JsonAdapter<ValidationStatus>() {
    /**
     * The order fixes the selectName indices: 0 valid, 1 message, 2 invalid.
     */
    private val options: Options = Options.of("valid", "message", "invalid")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "valid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ValidationStatus {
        var valid: Boolean? = null
        var message: String? = null
        var invalid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for any of the three properties throws unexpectedNull at once.
                0 -> valid = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("valid", "valid", reader)
                1 -> message = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> invalid = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("invalid", "invalid", reader)
                -1 -> {
                    // Unknown keys return -1 and are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty; if a key appears twice, the later
        // value is used.
        return ValidationStatus(
            valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            invalid = invalid ?: throw Util.missingProperty("invalid", "invalid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidationStatus?) {
        // Null values are refused; wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valid")
        this.booleanAdapter.toJson(writer, value.valid)
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.name("invalid")
        this.booleanAdapter.toJson(writer, value.invalid)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ValidationStatus)") }
}
