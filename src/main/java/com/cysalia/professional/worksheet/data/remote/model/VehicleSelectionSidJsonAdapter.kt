/*
 * Converts VehicleSelectionSid to and from JSON with Moshi, using keys identical to the property
 * names. fromJson fills nullable locals in one pass over the object. It rejects a JSON null on the
 * spot and a missing key once the object is closed. toJson writes all seven keys in declaration
 * order.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class VehicleSelectionSidJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleSelectionSid>() {
    /**
     * Indices 0 to 6 here match the when branches in fromJson, so id is 0 and vin is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "year", "make", "model",
            "vehicleId", "plate", "vin")

    /**
     * id is the only Long property, so it gets its own adapter; year alone uses the Int adapter,
     * and the five String properties share stringAdapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "year")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "make")

    /**
     * Null checks are written inline with the elvis operator, but the rules match the Store
     * adapter: a repeated key keeps its last value, and unlisted keys are skipped.
     */
    override fun fromJson(reader: JsonReader): VehicleSelectionSid? {
        reader.beginObject()
        var id_: Long? = null
        var year_: Int? = null
        var make_: String? = null
        var model_: String? = null
        var vehicleId_: String? = null
        var plate_: String? = null
        var vin_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id_ = longAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    year_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("year",
                            "year", reader)
                }
                2 -> {
                    make_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("make",
                            "make", reader)
                }
                3 -> {
                    model_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("model",
                            "model", reader)
                }
                4 -> {
                    vehicleId_ = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("vehicleId", "vehicleId", reader)
                }
                5 -> {
                    plate_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("plate",
                            "plate", reader)
                }
                6 -> {
                    vin_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vin",
                            "vin", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipName has consumed the key, skipValue consumes its value, nested or
                    // not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so if both year and vin are absent the error
        // names year.
        return VehicleSelectionSid(
                id = id_ ?: throw missingProperty("id", "id", reader),
                year = year_ ?: throw missingProperty("year", "year", reader),
                make = make_ ?: throw missingProperty("make", "make", reader),
                model = model_ ?: throw missingProperty("model", "model", reader),
                vehicleId = vehicleId_ ?: throw missingProperty("vehicleId", "vehicleId", reader),
                plate = plate_ ?: throw missingProperty("plate", "plate", reader),
                vin = vin_ ?: throw missingProperty("vin", "vin", reader))
    }

    /**
     * A null value is refused instead of written; since all seven properties are non-null, every
     * key appears in the output.
     */
    override fun toJson(writer: JsonWriter, value_: VehicleSelectionSid?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("year")
        intAdapter.toJson(writer, value_.year)
        writer.name("make")
        stringAdapter.toJson(writer, value_.make)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("vehicleId")
        stringAdapter.toJson(writer, value_.vehicleId)
        writer.name("plate")
        stringAdapter.toJson(writer, value_.plate)
        writer.name("vin")
        stringAdapter.toJson(writer, value_.vin)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 19 for
        // "VehicleSelectionSid" and 1 for the closing parenthesis.
        return buildString(41) {
                append("GeneratedJsonAdapter(").append("VehicleSelectionSid").append(')')
            }
    }
}
