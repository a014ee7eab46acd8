/*
 * Reads and writes ImageUri as a JSON object with one required path key, and skips any other keys
 * while reading.
 */
package com.cysalia.professional.vehicleselection.plate.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageUriJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageUri>() {
    private val options: JsonReader.Options = JsonReader.Options.of("path")

    private val pathAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "path")

    override fun toString(): String = "GeneratedJsonAdapter(ImageUri)"

    override fun fromJson(reader: JsonReader): ImageUri {
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Given {"path":"a","size":3}, path matches index 0 and size falls through to -1
                // and is skipped; a JSON null for path is rejected.
                0 -> path =
                        pathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
                                reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so a missing path fails only once the whole object has been
        // consumed.
        return ImageUri(
            path = path ?: throw Util.missingProperty("path", "path", reader)
        )
    }

    /**
     * Emits exactly one key; a null ImageUri must be handled by a nullSafe wrapper around this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ImageUri?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        pathAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
