/*
 * Reads and writes DisplayGroup as a JSON object with name and displayFields keys. The field list
 * goes through an adapter that Moshi resolves for List of DisplayField, so each element follows
 * the DisplayField adapter's rules. Reading accepts the keys in any order and skips the others,
 * then checks after the object closes that both were present. A JSON null for either key throws
 * immediately.
 */
package com.cysalia.professional.common.ui.vehicle.vindetails.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DisplayGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisplayGroup>() {
    /**
     * Index 0 is name and index 1 is displayFields; every other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "displayFields")

    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Built once from a parameterized List type. An empty JSON array gives an empty list, which
     * passes the null checks.
     */
    private val nullableDisplayFieldListAdapter: JsonAdapter<List<DisplayField>> =
            moshi.adapter<List<DisplayField>>(Types.newParameterizedType(List::class.java,
            DisplayField::class.java), emptySet(), "displayFields")

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter").append('(').append("DisplayGroup").append(')')
    }

    public override fun fromJson(reader: JsonReader): DisplayGroup {
        var name: String? = null
        var displayFields: List<DisplayField>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // name
                    name = nullableStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                }
                // If any element fails, for example a field without displayName, the exception
                // aborts the whole group.
                1 -> {
                    // displayFields
                    displayFields = nullableDisplayFieldListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displayFields", "displayFields", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"Engine"} with no displayFields key fails here, and the error names
        // displayFields.
        return DisplayGroup(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            displayFields = displayFields ?: throw Util.missingProperty("displayFields",
                "displayFields", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DisplayGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("displayFields")
        // The same list adapter writes the fields in list order, each through the DisplayField
        // adapter.
        nullableDisplayFieldListAdapter.toJson(writer, value_.displayFields)
        writer.endObject()
    }
}
