/*
 * Converts CompanyPreference to and from a nine-key JSON object. Six Boolean keys share one
 * adapter and the two Long keys share another, so the selectName index, not the adapter, decides
 * which local a value lands in. Eight keys are required and non-null. poValidationMask is optional
 * and stays null when it is absent or null in the JSON. toJson names every key, the mask included,
 * in declaration order.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanyPreferenceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyPreference>() {
    /**
     * The index of each name is its branch number in fromJson: 0 to 5 are the flags, 6 is
     * companyId, 7 is id and 8 is poValidationMask; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("garageBayIdVisible",
            "garageBayIdRequired", "vehicleFleetIdVisible", "vehicleFleetIdRequired",
            "poVisible", "poRequired", "companyId", "id", "poValidationMask")

    /**
     * Serves all six flags; the label names only the first flag and appears only in lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "garageBayIdVisible")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "companyId")

    /**
     * Built for String and used for the one nullable property.
     */
    private val poValidationMaskAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "poValidationMask")

    override fun toString(): String = "GeneratedJsonAdapter(CompanyPreference)"

    override fun fromJson(reader: JsonReader): CompanyPreference {
        // Nine nullable locals record which keys were seen; false and 0 are real values, distinct
        // from null.
        var garageBayIdVisible: Boolean? = null
        var garageBayIdRequired: Boolean? = null
        var vehicleFleetIdVisible: Boolean? = null
        var vehicleFleetIdRequired: Boolean? = null
        var poVisible: Boolean? = null
        var poRequired: Boolean? = null
        var companyId: Long? = null
        var id: Long? = null
        var poValidationMask: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // As in every flag branch, a JSON null here throws instead of being kept, so
                // {"garageBayIdVisible":null} fails at this point, before the object ends.
                0 -> garageBayIdVisible =
                        booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("garageBayIdVisible", "garageBayIdVisible",
                                reader)
                1 -> garageBayIdRequired =
                        booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("garageBayIdRequired", "garageBayIdRequired",
                                reader)
                2 -> vehicleFleetIdVisible =
                        booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vehicleFleetIdVisible",
                                "vehicleFleetIdVisible", reader)
                3 -> vehicleFleetIdRequired =
                        booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vehicleFleetIdRequired",
                                "vehicleFleetIdRequired", reader)
                4 -> poVisible =
                        booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("poVisible", "poVisible", reader)
                5 -> poRequired =
                        booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("poRequired", "poRequired", reader)
                // companyId and id are separate keys read through the same adapter; their values
                // are never compared.
                6 -> companyId =
                        longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companyId", "companyId", reader)
                // id reuses the shared Long adapter; a JSON null throws unexpectedNull.
                7 -> id =
                        longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                // No null check here: a JSON null and an absent key both leave the mask null, and
                // the constructor accepts that.
                8 -> poValidationMask = poValidationMaskAdapter.fromJson(reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        // Required keys are checked only after the object is closed, so an unknown trailing key is
        // still skipped before a missing one is reported.
        reader.endObject()
        // Example: JSON with all eight required keys and no poValidationMask builds an instance
        // whose mask is null; dropping poRequired instead throws here.
        return CompanyPreference(
            garageBayIdVisible = garageBayIdVisible ?:
                    throw Util.missingProperty("garageBayIdVisible", "garageBayIdVisible", reader),
            garageBayIdRequired = garageBayIdRequired ?:
                    throw Util.missingProperty("garageBayIdRequired", "garageBayIdRequired",
                            reader),
            vehicleFleetIdVisible = vehicleFleetIdVisible ?:
                    throw Util.missingProperty("vehicleFleetIdVisible", "vehicleFleetIdVisible",
                            reader),
            vehicleFleetIdRequired = vehicleFleetIdRequired ?:
                    throw Util.missingProperty("vehicleFleetIdRequired", "vehicleFleetIdRequired",
                            reader),
            poVisible = poVisible ?: throw Util.missingProperty("poVisible", "poVisible", reader),
            poRequired = poRequired ?: throw Util.missingProperty("poRequired", "poRequired",
                    reader),
            companyId = companyId ?: throw Util.missingProperty("companyId", "companyId", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            poValidationMask = poValidationMask
        )
    }

    /**
     * Names all nine keys, including poValidationMask even when it is null; whether that null
     * appears in the output depends on the String adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: CompanyPreference?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("garageBayIdVisible")
        booleanAdapter.toJson(writer, value_.garageBayIdVisible)
        writer.name("garageBayIdRequired")
        booleanAdapter.toJson(writer, value_.garageBayIdRequired)
        writer.name("vehicleFleetIdVisible")
        booleanAdapter.toJson(writer, value_.vehicleFleetIdVisible)
        writer.name("vehicleFleetIdRequired")
        booleanAdapter.toJson(writer, value_.vehicleFleetIdRequired)
        writer.name("poVisible")
        booleanAdapter.toJson(writer, value_.poVisible)
        writer.name("poRequired")
        booleanAdapter.toJson(writer, value_.poRequired)
        // companyId is written before id, matching the order of the options table.
        writer.name("companyId")
        longAdapter.toJson(writer, value_.companyId)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("poValidationMask")
        poValidationMaskAdapter.toJson(writer, value_.poValidationMask)
        writer.endObject()
    }
}
