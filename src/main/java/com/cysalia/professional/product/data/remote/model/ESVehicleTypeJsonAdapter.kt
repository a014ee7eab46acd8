/*
 * Converts ESVehicleType to and from JSON with Moshi. fromJson reads the three properties in any
 * order into nullable locals and builds the object after the closing brace. Explicit nulls and
 * missing keys both throw, and toJson writes description, vehicleTypeId and imageUri in that
 * order.
 */
package com.cysalia.professional.product.data.remote.model

import com.cysalia.professional.vehicleselection.plate.data.remote.model.ImageUri

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ESVehicleTypeJsonAdapter constructor(moshi: Moshi) : JsonAdapter<ESVehicleType>() {
    /**
     * The position of each name is the index selectName returns, and the when branches below rely
     * on it.
     */
    private val options: Options = Options.of("description", "vehicleTypeId", "imageUri")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(), "description")
    /**
     * This is an ImageUri, unlike the AssetUri used by VehicleSubType.
     */
    private val imageUriAdapter: JsonAdapter<ImageUri> = moshi.adapter(ImageUri::class.java, emptySet(), "imageUri")

    override fun fromJson(reader: JsonReader): ESVehicleType {
        var description: String? = null
        var vehicleTypeId: String? = null
        var imageUri: ImageUri? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> description = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> vehicleTypeId = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vehicleTypeId", "vehicleTypeId", reader)
                2 -> imageUri = this.imageUriAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUri", "imageUri", reader)
                -1 -> {
                    // Unlisted keys give -1 and are skipped with their value instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each property not seen in the loop throws missingProperty; a duplicated key keeps its
        // last value.
        return ESVehicleType(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            vehicleTypeId = vehicleTypeId ?: throw Util.missingProperty("vehicleTypeId", "vehicleTypeId", reader),
            imageUri = imageUri ?: throw Util.missingProperty("imageUri", "imageUri", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ESVehicleType?) {
        // Writing null throws; nullSafe() wrapping is required for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("vehicleTypeId")
        this.stringAdapter.toJson(writer, value.vehicleTypeId)
        writer.name("imageUri")
        this.imageUriAdapter.toJson(writer, value.imageUri)
        writer.endObject()
    }

    /**
     * Capacity 35 equals the length of the appended text.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(ESVehicleType)") }
}
