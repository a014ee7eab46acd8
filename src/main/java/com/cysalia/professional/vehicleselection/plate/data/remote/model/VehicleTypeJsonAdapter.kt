/*
 * Maps VehicleType to and from a JSON object whose imageUri value is itself an object. Parsing
 * fills three nullable locals in any key order and hands the nested object to the ImageUri adapter
 * obtained from the same Moshi instance. It then rejects the result if any key was absent. Writing
 * emits the keys in declaration order.
 */
package com.cysalia.professional.vehicleselection.plate.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehicleTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "imageUri",
            "vehicleTypeId")

    /**
     * Shared by description and vehicleTypeId; the "description" label appears only in adapter
     * lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Resolved through Moshi, so whichever ImageUri adapter it supplies reads and writes the
     * nested object.
     */
    private val imageUriAdapter: JsonAdapter<ImageUri> =
            moshi.adapter(ImageUri::class.java, emptySet(), "imageUri")

    override fun toString(): String = "GeneratedJsonAdapter(VehicleType)"

    override fun fromJson(reader: JsonReader): VehicleType {
        var description: String? = null
        var imageUri: ImageUri? = null
        var vehicleTypeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                // A JSON null here is rejected rather than stored, because imageUri is non-null in
                // VehicleType.
                1 -> imageUri =
                        imageUriAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUri", "imageUri", reader)
                2 -> vehicleTypeId =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vehicleTypeId", "vehicleTypeId", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"description":"Car","imageUri":{"path":"p"}} parses every key it has but
        // throws here because vehicleTypeId was never seen.
        return VehicleType(
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            imageUri = imageUri ?: throw Util.missingProperty("imageUri", "imageUri", reader),
            vehicleTypeId = vehicleTypeId ?: throw Util.missingProperty("vehicleTypeId",
                    "vehicleTypeId", reader)
        )
    }

    /**
     * Writes imageUri through the nested adapter, which produces an object inside the object.
     */
    override fun toJson(writer: JsonWriter, value_: VehicleType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("imageUri")
        imageUriAdapter.toJson(writer, value_.imageUri)
        writer.name("vehicleTypeId")
        stringAdapter.toJson(writer, value_.vehicleTypeId)
        writer.endObject()
    }
}
