/*
 * Converts DisplayField to and from a JSON object. Reading walks the object's keys, matches each
 * against the two known names by index, skips unknown keys, and builds the field only after the
 * object is closed. A JSON null throws at once, and an absent key throws at the end. Writing emits
 * both keys in a fixed order and rejects a null object.
 */
package com.cysalia.professional.common.ui.vehicle.vindetails.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisplayFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisplayField>() {
    /**
     * The order fixes the indices used below: 0 is displayName and 1 is value, while selectName
     * returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "value")

    /**
     * One adapter serves both fields; it can return null for a JSON null, which the callers turn
     * into an error.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "displayName")

    /**
     * Capacity 34 is the exact result length: 21 for the prefix and parenthesis, 12 for the class
     * name, 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter").append('(').append("DisplayField").append(')')
    }

    public override fun fromJson(reader: JsonReader): DisplayField {
        var displayName: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // displayName
                    displayName = nullableStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displayName", "displayName", reader)
                }
                1 -> {
                    // value
                    value_ = nullableStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("value__", "value", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value keeps the reader on the next key, even when the
                    // unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"value":"x"} reaches here with displayName still null and fails with a
        // missing-property error.
        return DisplayField(
            displayName = displayName ?: throw Util.missingProperty("displayName",
                "displayName", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DisplayField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
