/*
 * Converts AttributeMetadata to and from a JSON object with three required keys. fromJson walks
 * the object key by key, matches each name against the options table, and parses the value with
 * the adapter for that type into a nullable local. Only after the object closes are the locals
 * checked and the instance built. toJson writes the three keys in a fixed order.
 */
package com.cysalia.professional.vehicleselection.plate.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttributeMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributeMetadata>() {
    /**
     * Indices 0 to 2 in this list are the branch numbers that selectName returns in fromJson, so
     * reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productFiltering", "sortOrder",
            "retain")

    /**
     * The third argument only labels adapter lookup errors and has no effect on parsing.
     */
    private val productFilteringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "productFiltering")

    private val sortOrderAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "sortOrder")

    private val retainAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "retain")

    override fun toString(): String = "GeneratedJsonAdapter(AttributeMetadata)"

    override fun fromJson(reader: JsonReader): AttributeMetadata {
        // Null means the key has not been seen yet; a repeated key overwrites the earlier value,
        // so {"sortOrder":1,"sortOrder":2} yields 2.
        var productFiltering: String? = null
        var sortOrder: Int? = null
        var retain: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productFiltering =
                        productFilteringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productFiltering", "productFiltering",
                                reader)
                1 -> sortOrder =
                        sortOrderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sortOrder", "sortOrder", reader)
                2 -> retain =
                        retainAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("retain", "retain", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Runs after skipName because selectName leaves an unmatched name unread; the
                  // skipped value may be a whole nested object or array.
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its local null and throws here, so an object without
        // sortOrder fails even when the other two keys are valid.
        return AttributeMetadata(
            productFiltering = productFiltering ?: throw Util.missingProperty("productFiltering",
                    "productFiltering", reader),
            sortOrder = sortOrder ?: throw Util.missingProperty("sortOrder", "sortOrder", reader),
            retain = retain ?: throw Util.missingProperty("retain", "retain", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productFiltering")
        productFilteringAdapter.toJson(writer, value_.productFiltering)
        writer.name("sortOrder")
        sortOrderAdapter.toJson(writer, value_.sortOrder)
        writer.name("retain")
        retainAdapter.toJson(writer, value_.retain)
        writer.endObject()
    }
}
