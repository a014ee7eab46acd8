/*
 * Converts ShopPreference objects to and from JSON objects through Moshi. Each value type gets one
 * delegate adapter, fetched from the Moshi instance once at construction. fromJson matches each
 * property name to its index in options and decodes the value with the right delegate into a
 * nullable local. Once the object is closed, it checks that every required value arrived and then
 * calls the ShopPreference constructor. toJson writes the same sixteen names in the same order.
 * Only shopLogo may be absent or null when reading.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.cysalia.professional.common.data.remote.model.PricingMatrixRecord

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import pricing.PricingMethod
import pricing.PricingType

import java.math.BigDecimal

/**
 * Fields are set only in the constructor, and fromJson keeps its progress in locals, so one
 * instance can handle repeated reads and writes.
 */
class ShopPreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<ShopPreference>() {
    /**
     * A name's position in this list is the index selectName returns, and the when branches in
     * fromJson depend on it: "id" is 9 and "laborIntegrationActive" is 15. Reordering or inserting
     * a name means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("garageBayIdVisible","garageBayIdRequired","vehicleFleetIdVisible", "vehicleFleetIdRequired", "poVisible", "poRequired", "motorData", "partsPayoffAccessible", "pricingTypeModification", "id","pricingMethod", "pricingType", "pricingMatrix", "shopLogo", "poValidationMask", "laborIntegrationActive")

    /**
     * One primitive boolean adapter serves all nine boolean properties. The third argument only
     * labels the lookup, so passing "garageBayIdVisible" does not tie the adapter to that
     * property.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "garageBayIdVisible")

    /**
     * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must be able to supply one
     * for this lookup to succeed.
     */
    val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "pricingTypeModification")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    val pricingMethodAdapter: JsonAdapter<PricingMethod> = moshi.adapter(PricingMethod::class.java, emptySet(), "pricingMethod")
    val pricingTypeAdapter: JsonAdapter<PricingType> = moshi.adapter(PricingType::class.java, emptySet(), "pricingType")
    /**
     * Types.newParameterizedType builds the full Set<PricingMatrixRecord> type, so Moshi resolves
     * a collection adapter that decodes each element as a PricingMatrixRecord instead of losing
     * the element type.
     */
    val pricingMatrixAdapter: JsonAdapter<Set<PricingMatrixRecord>> = moshi.adapter(Types.newParameterizedType(Set::class.java, PricingMatrixRecord::class.java), emptySet(), "pricingMatrix")

    /**
     * Both String adapters come from the same lookup. This one is declared nullable because
     * shopLogo is the only property fromJson lets stay null.
     */
    val shopLogoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "shopLogo")
    val poValidationMaskAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "poValidationMask")

    /**
     * The reader must be positioned at the start of an object, or beginObject throws before any
     * property is read.
     */
    override fun fromJson(reader: JsonReader): ShopPreference {
        reader.beginObject()
        // A null local means the key has not been seen yet. A null still present after the loop
        // becomes missingProperty, while a JSON null under a present key fails earlier as
        // unexpectedNull.
        var shopLogo: String? = null
        var poValidationMask: String? = null
        var garageBayIdVisible: Boolean? = null
        var garageBayIdRequired: Boolean? = null
        var vehicleFleetIdVisible: Boolean? = null
        var vehicleFleetIdRequired: Boolean? = null
        var poVisible: Boolean? = null
        var poRequired: Boolean? = null
        var motorData: Boolean? = null
        var partsPayoffAccessible: Boolean? = null
        var pricingTypeModification: BigDecimal? = null
        var pricingMethod: PricingMethod? = null
        var pricingType: PricingType? = null
        var pricingMatrix: Set<PricingMatrixRecord>? = null
        var id: Long? = null
        var laborIntegrationActive: Boolean? = null
        // A repeated key is decoded again and overwrites the earlier value, so the last occurrence
        // wins: {"id":1,"id":2} yields id 2.
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index. On -1 the name is
            // still pending, which is why that branch must skip it before skipping the value.
            val index = reader.selectName(this.options)
            val boolAdapter = this.booleanAdapter

            when (index) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Checking right after decoding makes a JSON null fail at its own path,
                    // instead of surfacing later as a generic missing property.
                    garageBayIdVisible = boolAdapter.fromJson(reader)
                    if (garageBayIdVisible == null) throw Util.unexpectedNull("garageBayIdVisible", "garageBayIdVisible", reader)
                }
                1 -> {
                    garageBayIdRequired = boolAdapter.fromJson(reader)
                    if (garageBayIdRequired == null) throw Util.unexpectedNull(
                        "garageBayIdRequired", "garageBayIdRequired", reader
                    )
                }
                2 -> {
                    vehicleFleetIdVisible = boolAdapter.fromJson(reader)
                    if (vehicleFleetIdVisible == null) throw Util.unexpectedNull(
                        "vehicleFleetIdVisible", "vehicleFleetIdVisible", reader
                    )
                }
                3 -> {
                    vehicleFleetIdRequired = boolAdapter.fromJson(reader)
                    if (vehicleFleetIdRequired == null) throw Util.unexpectedNull(
                        "vehicleFleetIdRequired", "vehicleFleetIdRequired", reader
                    )
                }
                4 -> {
                    poVisible = boolAdapter.fromJson(reader)
                    if (poVisible == null) throw Util.unexpectedNull("poVisible", "poVisible", reader)
                }
                5 -> {
                    poRequired = boolAdapter.fromJson(reader)
                    if (poRequired == null) throw Util.unexpectedNull("poRequired", "poRequired", reader)
                }
                6 -> {
                    motorData = boolAdapter.fromJson(reader)
                    if (motorData == null) throw Util.unexpectedNull("motorData", "motorData", reader)
                }
                7 -> {
                    partsPayoffAccessible = boolAdapter.fromJson(reader)
                    if (partsPayoffAccessible == null) throw Util.unexpectedNull("partsPayoffAccessible", "partsPayoffAccessible", reader)
                }
                8 -> {
                    // The decoded BigDecimal is passed to ShopPreference unchanged, so its scale
                    // is whatever the registered adapter produced.
                    pricingTypeModification = this.bigDecimalAdapter.fromJson(reader)
                    if (pricingTypeModification == null) throw Util.unexpectedNull("pricingTypeModification", "pricingTypeModification", reader)
                }
                9 -> {
                    // The Long adapter reads through nextLong, which fails on a value such as 1.5
                    // that cannot be held exactly as a long.
                    id = this.longAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                10 -> {
                    pricingMethod = this.pricingMethodAdapter.fromJson(reader)
                    if (pricingMethod == null) throw Util.unexpectedNull("pricingMethod", "pricingMethod", reader)
                }
                11 -> {
                    pricingType = this.pricingTypeAdapter.fromJson(reader)
                    if (pricingType == null) throw Util.unexpectedNull("pricingType", "pricingType", reader)
                }
                12 -> {
                    pricingMatrix = this.pricingMatrixAdapter.fromJson(reader)
                    if (pricingMatrix == null) throw Util.unexpectedNull("pricingMatrix", "pricingMatrix", reader)
                }
                // With no null check here and no missingProperty check below, an explicit null and
                // an absent key both leave shopLogo null.
                13 -> shopLogo = this.shopLogoAdapter.fromJson(reader)
                14 -> {
                    poValidationMask = this.poValidationMaskAdapter.fromJson(reader)
                    if (poValidationMask == null) throw Util.unexpectedNull(
                        "poValidationMask", "poValidationMask", reader
                    )
                }
                15 -> {
                    laborIntegrationActive = boolAdapter.fromJson(reader)
                    if (laborIntegrationActive == null) throw Util.unexpectedNull("laborIntegrationActive", "laborIntegrationActive", reader)
                }
            }
        }
        // Validation starts only after the closing brace is consumed, so an unknown or repeated
        // key anywhere in the object never ends reading early.
        reader.endObject()

        // These checks run in a fixed order and throw on the first failure, so only one missing
        // property is reported. For {"poVisible":true}, the error names garageBayIdVisible
        // although fourteen others are missing as well.
        if (garageBayIdVisible == null) throw Util.missingProperty("garageBayIdVisible", "garageBayIdVisible", reader)
        if (garageBayIdRequired == null) throw Util.missingProperty("garageBayIdRequired", "garageBayIdRequired", reader)
        if (vehicleFleetIdVisible == null) throw Util.missingProperty("vehicleFleetIdVisible", "vehicleFleetIdVisible", reader)
        if (vehicleFleetIdRequired == null) throw Util.missingProperty("vehicleFleetIdRequired", "vehicleFleetIdRequired", reader)
        if (poVisible == null) throw Util.missingProperty("poVisible", "poVisible", reader)
        if (poRequired == null) throw Util.missingProperty("poRequired", "poRequired", reader)
        if (motorData == null) throw Util.missingProperty("motorData", "motorData", reader)
        if (partsPayoffAccessible == null) throw Util.missingProperty("partsPayoffAccessible", "partsPayoffAccessible", reader)
        if (pricingTypeModification == null) throw Util.missingProperty("pricingTypeModification", "pricingTypeModification", reader)
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (pricingMethod == null) throw Util.missingProperty("pricingMethod", "pricingMethod", reader)
        if (pricingType == null) throw Util.missingProperty("pricingType", "pricingType", reader)
        if (pricingMatrix == null) throw Util.missingProperty("pricingMatrix", "pricingMatrix", reader)
        if (poValidationMask == null) throw Util.missingProperty("poValidationMask", "poValidationMask", reader)
        if (laborIntegrationActive == null) throw Util.missingProperty("laborIntegrationActive", "laborIntegrationActive", reader)
        // The arguments are positional and must match the order of ShopPreference's constructor.
        // After the checks above, Kotlin smart-casts each local to non-null, except shopLogo,
        // which stays nullable.
        return ShopPreference(
            garageBayIdVisible,
            garageBayIdRequired,
            vehicleFleetIdVisible,
            vehicleFleetIdRequired,
            poVisible,
            poRequired,
            motorData,
            partsPayoffAccessible,
            pricingTypeModification,
            id,
            pricingMethod,
            pricingType,
            pricingMatrix,
            shopLogo,
            poValidationMask,
            laborIntegrationActive
        )
    }

    /**
     * A null value throws instead of producing JSON null, so callers that may hold null must go
     * through a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, shopPreference: ShopPreference?) {
        if (shopPreference == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, so reading this output back hits indices
        // 0 through 15 in sequence.
        writer.beginObject()
        writer.name("garageBayIdVisible"); this.booleanAdapter.toJson(writer, shopPreference.garageBayIdVisible)
        writer.name("garageBayIdRequired"); this.booleanAdapter.toJson(writer, shopPreference.garageBayIdRequired)

        writer.name("vehicleFleetIdVisible"); this.booleanAdapter.toJson(writer, shopPreference.vehicleFleetIdVisible)
        writer.name("vehicleFleetIdRequired"); this.booleanAdapter.toJson(writer, shopPreference.vehicleFleetIdRequired)

        writer.name("poVisible"); this.booleanAdapter.toJson(writer, shopPreference.poVisible)
        writer.name("poRequired"); this.booleanAdapter.toJson(writer, shopPreference.poRequired)

        writer.name("motorData"); this.booleanAdapter.toJson(writer, shopPreference.motorData)
        writer.name("partsPayoffAccessible"); this.booleanAdapter.toJson(writer, shopPreference.partsPayoffAccessible)

        writer.name("pricingTypeModification"); this.bigDecimalAdapter.toJson(writer, shopPreference.pricingTypeModification)
        writer.name("id"); this.longAdapter.toJson(writer, shopPreference.id)

        writer.name("pricingMethod"); this.pricingMethodAdapter.toJson(writer, shopPreference.pricingMethod)
        writer.name("pricingType"); this.pricingTypeAdapter.toJson(writer, shopPreference.pricingType)
        writer.name("pricingMatrix"); this.pricingMatrixAdapter.toJson(writer, shopPreference.pricingMatrix)

        // A null shopLogo is handed to the String adapter as is. fromJson accepts it back whether
        // it comes out as null or absent.
        writer.name("shopLogo"); this.shopLogoAdapter.toJson(writer, shopPreference.shopLogo)

        writer.name("poValidationMask"); this.poValidationMaskAdapter.toJson(writer, shopPreference.poValidationMask)
        writer.name("laborIntegrationActive"); this.booleanAdapter.toJson(writer, shopPreference.laborIntegrationActive)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 36 is exactly the length of the label, so the builder never grows.
        return buildString(36) { append("GeneratedJsonAdapter(ShopPreference)") }
    }
}
