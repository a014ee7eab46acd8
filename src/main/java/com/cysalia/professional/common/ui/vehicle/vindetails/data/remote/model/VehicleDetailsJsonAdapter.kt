/*
 * Reads and writes VehicleDetails as a JSON object whose only known key is displayGroups. The
 * groups are delegated to the list adapter Moshi provides for List of DisplayGroup, which in turn
 * relies on the group and field adapters. Reading ignores all other keys and fails if
 * displayGroups is null or absent. Writing rejects a null value.
 */
package com.cysalia.professional.common.ui.vehicle.vindetails.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VehicleDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleDetails>() {
    /**
     * With a single name, selectName yields 0 for displayGroups and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayGroups")

    private val nullableDisplayGroupListAdapter: JsonAdapter<List<DisplayGroup>> =
            moshi.adapter<List<DisplayGroup>>(Types.newParameterizedType(List::class.java,
            DisplayGroup::class.java), emptySet(), "displayGroups")

    /**
     * Capacity 36 matches the text: 21 prefix characters, 14 for VehicleDetails, and 1 closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("VehicleDetails").append(')')
    }

    public override fun fromJson(reader: JsonReader): VehicleDetails {
        var displayGroups: List<DisplayGroup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // displayGroups
                    displayGroups = nullableDisplayGroupListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("displayGroups", "displayGroups", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with displayGroups still null and throws a
        // missing-property error.
        return VehicleDetails(
            displayGroups = displayGroups ?: throw Util.missingProperty("displayGroups",
                    "displayGroups", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VehicleDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayGroups")
        nullableDisplayGroupListAdapter.toJson(writer, value_.displayGroups)
        writer.endObject()
    }
}
