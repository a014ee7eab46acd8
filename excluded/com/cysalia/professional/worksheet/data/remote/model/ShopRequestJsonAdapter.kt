/*
 * Converts ShopRequest objects to and from JSON objects with Moshi, matching 29 JSON keys to
 * constructor properties. Reading scans keys in any order through a precomputed name table and
 * hands each value to a type-specific adapter resolved once from the Moshi instance. Each value is
 * held in a nullable local until the object closes, and only then is ShopRequest built. So an
 * explicit null fails at its own key, while an absent key fails after the whole object has been
 * consumed. Writing emits every property in the table's order through the same shared adapters,
 * one adapter per value type.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.cysalia.professional.common.data.remote.model.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date
import pricing.PricingMethod
import pricing.PricingType
import status.RequestStatus

/**
 * Uses the Moshi instance only to resolve the per-type adapters at construction; after that the
 * fields set here are the only state kept between calls.
 */
class ShopRequestJsonAdapter constructor(moshi: Moshi) : JsonAdapter<ShopRequest>() {
    /**
     * Position in this list is the number selectName returns and the number of the when branch in
     * fromJson, so inserting or reordering a name shifts every later branch; for example "id" sits
     * at position 18 and is read by branch 18. Names are matched exactly, case included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "garageIdRequired",
        "garageBayIdVisible",
        "poRequired",
        "poVisible",
        "vehicleFleetIdRequired",
        "vehicleFleetIdVisible",
        "requested",
        "approved",
        "pending",
        "declined",
        "arAccountNumber",
        "shopAddress",
        "laborRate",
        "pricingTypeModification",
        "taxRateLabor",
        "taxRateParts",
        "companyId",
        "notes",
        "id",
        "pricingMethod",
        "pricingType",
        "requestStatus",
        "customerLocationId",
        "miscInfo",
        "poValidationMask",
        "shopFax",
        "shopName",
        "shopPhone",
        "createDateTime"
    )

    /**
     * The third argument is only a label for Moshi's lookup, not a restriction to that key; this
     * one Boolean adapter serves all ten flag properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "garageIdRequired")
    /**
     * Shared by arAccountNumber, companyId and id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "arAccountNumber")
    /**
     * Address values go to whatever adapter Moshi holds for Address, so the nested object's keys
     * and rules are decided there, not here.
     */
    private val shopAddressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(), "shopAddress")
    /**
     * One BigDecimal adapter serves laborRate, pricingTypeModification and both tax rates.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "laborRate")
    /**
     * The element type is spelled out with Types.newParameterizedType because List::class.java
     * alone would lose ShopRequestNote; each element is then read by the adapter Moshi resolves
     * for ShopRequestNote.
     */
    private val notesAdapter: JsonAdapter<List<ShopRequestNote>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ShopRequestNote::class.java),
        emptySet(),
        "notes"
    )
    /**
     * Each of the three enum-like types gets its own adapter, so how their constants appear in
     * JSON is decided by Moshi's handling of those types.
     */
    private val pricingMethodAdapter: JsonAdapter<PricingMethod> = moshi.adapter(PricingMethod::class.java, emptySet(), "pricingMethod")
    private val pricingTypeAdapter: JsonAdapter<PricingType> = moshi.adapter(PricingType::class.java, emptySet(), "pricingType")
    private val requestStatusAdapter: JsonAdapter<RequestStatus> = moshi.adapter(RequestStatus::class.java, emptySet(), "requestStatus")
    /**
     * Shared by all six String properties, customerLocationId through shopPhone.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customerLocationId")
    /**
     * Moshi has no built-in adapter for java.util.Date, so constructing this class needs one
     * registered on the Moshi instance, and that adapter decides the text format of
     * createDateTime.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createDateTime")

    /**
     * Expects the reader to be positioned at a JSON object; it returns a fully populated
     * ShopRequest or throws, and never returns a partial one.
     */
    override fun fromJson(reader: JsonReader): ShopRequest {
        // Each local stays null until its key is seen, which is how the checks after the loop tell
        // an absent key apart; a key given twice keeps its last value.
        var garageIdRequired: Boolean? = null
        var garageBayIdVisible: Boolean? = null
        var poRequired: Boolean? = null
        var poVisible: Boolean? = null
        var vehicleFleetIdRequired: Boolean? = null
        var vehicleFleetIdVisible: Boolean? = null
        var requested: Boolean? = null
        var approved: Boolean? = null
        var pending: Boolean? = null
        var declined: Boolean? = null
        var arAccountNumber: Long? = null
        var shopAddress: Address? = null
        var laborRate: BigDecimal? = null
        var pricingTypeModification: BigDecimal? = null
        var taxRateLabor: BigDecimal? = null
        var taxRateParts: BigDecimal? = null
        var companyId: Long? = null
        var notes: List<ShopRequestNote>? = null
        var id: Long? = null
        var pricingMethod: PricingMethod? = null
        var pricingType: PricingType? = null
        var requestStatus: RequestStatus? = null
        var customerLocationId: String? = null
        var miscInfo: String? = null
        var poValidationMask: String? = null
        var shopFax: String? = null
        var shopName: String? = null
        var shopPhone: String? = null
        var createDateTime: Date? = null
        // Fails if the next token is not an object, for example a JSON array or a bare null.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name and returns its table position on a match; otherwise it
            // returns -1 and leaves the name unread for the skip branch.
            when (reader.selectName(options)) {
                // A present key holding JSON null is rejected here instead of being left null,
                // because a null local later means "absent"; the error names both the property and
                // the key.
                0 -> garageIdRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("garageIdRequired", "garageIdRequired", reader)
                1 -> garageBayIdVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("garageBayIdVisible", "garageBayIdVisible", reader)
                2 -> poRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poRequired", "poRequired", reader)
                3 -> poVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poVisible", "poVisible", reader)
                4 -> vehicleFleetIdRequired =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleFleetIdRequired", "vehicleFleetIdRequired", reader)
                5 -> vehicleFleetIdVisible =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleFleetIdVisible", "vehicleFleetIdVisible", reader)
                6 -> requested = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requested", "requested", reader)
                7 -> approved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("approved", "approved", reader)
                8 -> pending = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pending", "pending", reader)
                9 -> declined = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("declined", "declined", reader)
                // The Long properties expect integral JSON numbers, so a value such as 12.5 is
                // rejected.
                10 -> arAccountNumber = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arAccountNumber", "arAccountNumber", reader)
                11 -> shopAddress = shopAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopAddress", "shopAddress", reader)
                12 -> laborRate = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("laborRate", "laborRate", reader)
                13 -> pricingTypeModification =
                    bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricingTypeModification", "pricingTypeModification", reader)
                14 -> taxRateLabor = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxRateLabor", "taxRateLabor", reader)
                15 -> taxRateParts = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxRateParts", "taxRateParts", reader)
                16 -> companyId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId", "companyId", reader)
                // Only a null list is refused; an empty array is accepted and yields an empty
                // notes list.
                17 -> notes = notesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notes", "notes", reader)
                18 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                19 -> pricingMethod = pricingMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricingMethod", "pricingMethod", reader)
                20 -> pricingType = pricingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricingType", "pricingType", reader)
                21 -> requestStatus = requestStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestStatus", "requestStatus", reader)
                // Strings must be present and non-null but may be empty; their content is not
                // checked, so poValidationMask, for example, is stored exactly as sent.
                22 -> customerLocationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerLocationId", "customerLocationId", reader)
                23 -> miscInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("miscInfo", "miscInfo", reader)
                24 -> poValidationMask = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poValidationMask", "poValidationMask", reader)
                25 -> shopFax = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopFax", "shopFax", reader)
                26 -> shopName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopName", "shopName", reader)
                27 -> shopPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopPhone", "shopPhone", reader)
                28 -> createDateTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createDateTime", "createDateTime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has to come first because selectName left the unmatched name in the
                    // stream; skipValue then discards the value whatever its shape, including
                    // nested objects and arrays.
                    reader.skipValue()
                }
            }
        }
        // Closing the object before any presence check means every key is read first, so a missing
        // key is found only while the result is being built.
        reader.endObject()
        // Named arguments are evaluated in the order written, so when several keys are absent the
        // error names the first one in this list; a body missing both garageIdRequired and
        // createDateTime fails on garageIdRequired.
        return ShopRequest(
            garageIdRequired = garageIdRequired ?: throw Util.missingProperty("garageIdRequired", "garageIdRequired", reader),
            garageBayIdVisible = garageBayIdVisible ?: throw Util.missingProperty("garageBayIdVisible", "garageBayIdVisible", reader),
            poRequired = poRequired ?: throw Util.missingProperty("poRequired", "poRequired", reader),
            poVisible = poVisible ?: throw Util.missingProperty("poVisible", "poVisible", reader),
            vehicleFleetIdRequired = vehicleFleetIdRequired ?: throw Util.missingProperty("vehicleFleetIdRequired", "vehicleFleetIdRequired", reader),
            vehicleFleetIdVisible = vehicleFleetIdVisible ?: throw Util.missingProperty("vehicleFleetIdVisible", "vehicleFleetIdVisible", reader),
            requested = requested ?: throw Util.missingProperty("requested", "requested", reader),
            approved = approved ?: throw Util.missingProperty("approved", "approved", reader),
            pending = pending ?: throw Util.missingProperty("pending", "pending", reader),
            declined = declined ?: throw Util.missingProperty("declined", "declined", reader),
            arAccountNumber = arAccountNumber ?: throw Util.missingProperty("arAccountNumber", "arAccountNumber", reader),
            shopAddress = shopAddress ?: throw Util.missingProperty("shopAddress", "shopAddress", reader),
            laborRate = laborRate ?: throw Util.missingProperty("laborRate", "laborRate", reader),
            pricingTypeModification = pricingTypeModification ?: throw Util.missingProperty(
                "pricingTypeModification",
                "pricingTypeModification",
                reader
            ),
            taxRateLabor = taxRateLabor ?: throw Util.missingProperty("taxRateLabor", "taxRateLabor", reader),
            taxRateParts = taxRateParts ?: throw Util.missingProperty("taxRateParts", "taxRateParts", reader),
            companyId = companyId ?: throw Util.missingProperty("companyId", "companyId", reader),
            notes = notes ?: throw Util.missingProperty("notes", "notes", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            pricingMethod = pricingMethod ?: throw Util.missingProperty("pricingMethod", "pricingMethod", reader),
            pricingType = pricingType ?: throw Util.missingProperty("pricingType", "pricingType", reader),
            requestStatus = requestStatus ?: throw Util.missingProperty("requestStatus", "requestStatus", reader),
            customerLocationId = customerLocationId ?: throw Util.missingProperty("customerLocationId", "customerLocationId", reader),
            miscInfo = miscInfo ?: throw Util.missingProperty("miscInfo", "miscInfo", reader),
            poValidationMask = poValidationMask ?: throw Util.missingProperty("poValidationMask", "poValidationMask", reader),
            shopFax = shopFax ?: throw Util.missingProperty("shopFax", "shopFax", reader),
            shopName = shopName ?: throw Util.missingProperty("shopName", "shopName", reader),
            shopPhone = shopPhone ?: throw Util.missingProperty("shopPhone", "shopPhone", reader),
            createDateTime = createDateTime ?: throw Util.missingProperty("createDateTime", "createDateTime", reader)
        )
    }

    /**
     * The nullable parameter only satisfies the JsonAdapter signature; a null value throws instead
     * of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ShopRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 29 keys unconditionally, in the same order as the options table; fromJson
        // matches by name, so reading this output back does not depend on that order.
        writer.beginObject()
        // Each name must be followed by exactly one value write before the next name, or
        // JsonWriter rejects the sequence.
        writer.name("garageIdRequired")
        booleanAdapter.toJson(writer, value_.garageIdRequired)
        writer.name("garageBayIdVisible")
        booleanAdapter.toJson(writer, value_.garageBayIdVisible)
        writer.name("poRequired")
        booleanAdapter.toJson(writer, value_.poRequired)
        writer.name("poVisible")
        booleanAdapter.toJson(writer, value_.poVisible)
        writer.name("vehicleFleetIdRequired")
        booleanAdapter.toJson(writer, value_.vehicleFleetIdRequired)
        writer.name("vehicleFleetIdVisible")
        booleanAdapter.toJson(writer, value_.vehicleFleetIdVisible)
        writer.name("requested")
        booleanAdapter.toJson(writer, value_.requested)
        writer.name("approved")
        booleanAdapter.toJson(writer, value_.approved)
        writer.name("pending")
        booleanAdapter.toJson(writer, value_.pending)
        writer.name("declined")
        booleanAdapter.toJson(writer, value_.declined)
        writer.name("arAccountNumber")
        longAdapter.toJson(writer, value_.arAccountNumber)
        writer.name("shopAddress")
        // Nested and typed values are written by the same adapter instances that fromJson reads
        // with, so each property's JSON shape is the same in both directions.
        shopAddressAdapter.toJson(writer, value_.shopAddress)
        writer.name("laborRate")
        bigDecimalAdapter.toJson(writer, value_.laborRate)
        writer.name("pricingTypeModification")
        bigDecimalAdapter.toJson(writer, value_.pricingTypeModification)
        writer.name("taxRateLabor")
        bigDecimalAdapter.toJson(writer, value_.taxRateLabor)
        writer.name("taxRateParts")
        bigDecimalAdapter.toJson(writer, value_.taxRateParts)
        writer.name("companyId")
        longAdapter.toJson(writer, value_.companyId)
        writer.name("notes")
        // Written as a JSON array with one element per note, each produced by the ShopRequestNote
        // adapter; an empty list becomes [].
        notesAdapter.toJson(writer, value_.notes)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("pricingMethod")
        pricingMethodAdapter.toJson(writer, value_.pricingMethod)
        writer.name("pricingType")
        pricingTypeAdapter.toJson(writer, value_.pricingType)
        writer.name("requestStatus")
        requestStatusAdapter.toJson(writer, value_.requestStatus)
        writer.name("customerLocationId")
        stringAdapter.toJson(writer, value_.customerLocationId)
        writer.name("miscInfo")
        stringAdapter.toJson(writer, value_.miscInfo)
        writer.name("poValidationMask")
        stringAdapter.toJson(writer, value_.poValidationMask)
        writer.name("shopFax")
        stringAdapter.toJson(writer, value_.shopFax)
        writer.name("shopName")
        stringAdapter.toJson(writer, value_.shopName)
        writer.name("shopPhone")
        stringAdapter.toJson(writer, value_.shopPhone)
        writer.name("createDateTime")
        // The text form comes from the Date adapter registered on the Moshi instance, the same one
        // fromJson parses with.
        dateAdapter.toJson(writer, value_.createDateTime)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type, used wherever the adapter is turned into a
     * string.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ShopRequest)"
    }
}
