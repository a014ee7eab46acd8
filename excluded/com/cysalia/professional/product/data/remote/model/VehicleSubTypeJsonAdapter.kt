/*
 * Converts VehicleSubType to and from JSON with Moshi, delegating each property to an adapter
 * obtained from the Moshi instance at construction. fromJson fills nullable locals while scanning
 * the object and builds the data class only after endObject, so any absent property fails with
 * missingProperty. toJson writes the five properties in a fixed order.
 */
package com.cysalia.professional.product.data.remote.model

import com.cysalia.professional.common.data.remote.model.AssetUri

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VehicleSubTypeJsonAdapter constructor(moshi: Moshi) : JsonAdapter<VehicleSubType>() {
    /**
     * Names must stay in this order, because selectName returns the position here and the when
     * branches in fromJson match on it.
     */
    private val options: Options = Options.of("description", "imageUri", "vehicleSubTypeId", "vehicleType", "empty")
    /**
     * One string adapter serves both description and vehicleSubTypeId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(), "description")
    private val assetUriAdapter: JsonAdapter<AssetUri> = moshi.adapter(AssetUri::class.java, emptySet(), "imageUri")
    private val vehicleTypeAdapter: JsonAdapter<ESVehicleType> = moshi.adapter(ESVehicleType::class.java, emptySet(), "vehicleType")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "empty")

    override fun fromJson(reader: JsonReader): VehicleSubType {
        var description: String? = null
        var imageUri: AssetUri? = null
        var vehicleSubTypeId: String? = null
        var vehicleType: ESVehicleType? = null
        var `empty`: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(this.options)) {
                // A JSON null for any property throws immediately instead of being treated as
                // missing.
                0 -> description = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> imageUri = this.assetUriAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUri", "imageUri", reader)
                2 -> vehicleSubTypeId = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vehicleSubTypeId", "vehicleSubTypeId", reader)
                3 -> vehicleType = this.vehicleTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vehicleType", "vehicleType", reader)
                4 -> `empty` = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("empty", "empty", reader)
                -1 -> {
                    // Unknown names give -1, and skipping both name and value lets unlisted fields
                    // pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed; a property never seen throws
        // missingProperty here, for example an object without empty.
        return VehicleSubType(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            imageUri = imageUri ?: throw Util.missingProperty("imageUri", "imageUri", reader),
            vehicleSubTypeId = vehicleSubTypeId ?: throw Util.missingProperty("vehicleSubTypeId", "vehicleSubTypeId", reader),
            vehicleType = vehicleType ?: throw Util.missingProperty("vehicleType", "vehicleType", reader),
            empty = `empty` ?: throw Util.missingProperty("empty", "empty", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VehicleSubType?) {
        // Null is rejected; callers needing nullable output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("imageUri")
        this.assetUriAdapter.toJson(writer, value.imageUri)
        writer.name("vehicleSubTypeId")
        this.stringAdapter.toJson(writer, value.vehicleSubTypeId)
        writer.name("vehicleType")
        this.vehicleTypeAdapter.toJson(writer, value.vehicleType)
        writer.name("empty")
        this.booleanAdapter.toJson(writer, value.empty)
        writer.endObject()
    }

    /**
     * Capacity 36 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(VehicleSubType)") }
}
