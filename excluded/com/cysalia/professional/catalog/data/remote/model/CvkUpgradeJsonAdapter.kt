/*
 * Converts CvkUpgrade to and from JSON with Moshi. The constructor looks up one delegate adapter
 * per property, and both directions reuse them. fromJson matches each key against a fixed option
 * list, collects the values into local nullable variables and builds the object only after the
 * whole JSON object is read. toJson writes all six keys in a fixed order. All six properties are
 * required and non-null, so a JSON null or an absent key fails the read.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import enums.PromoType
import java.math.BigDecimal

class CvkUpgradeJsonAdapter(moshi: Moshi) : JsonAdapter<CvkUpgrade>() {
    /**
     * The position of each key here is the index selectName returns, so this order must match the
     * when branches in fromJson (0 is completeProducts, 5 is allKeys).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("completeProducts",
        "customerPrice", "partPriceAvailabilityResponse", "promoType", "upgradeKey", "allKeys")

    /**
     * Asks for a java.util.Set of CompleteProduct, so equal entries in the JSON array collapse
     * into one.
     */
    private val completeProductsAdapter: JsonAdapter<Set<CompleteProduct>> =
        moshi.adapter(Types.newParameterizedType(MutableSet::class.java, CompleteProduct::class.java),
            emptySet(), "completeProducts")

    /**
     * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must have one registered,
     * or this lookup throws when the adapter is created.
     */
    private val customerPriceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "customerPrice")

    private val partPriceAvailabilityResponseAdapter: JsonAdapter<OppPartPriceAvailabilityResponse> =
        moshi.adapter(OppPartPriceAvailabilityResponse::class.java, emptySet(), "partPriceAvailabilityResponse")

    private val promoTypeAdapter: JsonAdapter<PromoType> = moshi.adapter(PromoType::class.java, emptySet(),
        "promoType")

    private val upgradeKeyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "upgradeKey")

    private val allKeysAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        String::class.java), emptySet(), "allKeys")

    /**
     * Keys may come in any order, a repeated key keeps its last value, and unknown keys are
     * skipped. For example, {"upgradeKey":"a","x":1} skips x and then fails at the constructor
     * call, because completeProducts is absent.
     */
    override fun fromJson(reader: JsonReader): CvkUpgrade {
        var completeProducts: Set<CompleteProduct>? = null
        var customerPrice: BigDecimal? = null
        var partPriceAvailabilityResponse: OppPartPriceAvailabilityResponse? = null
        var promoType: PromoType? = null
        var upgradeKey: String? = null
        var allKeys: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here rather than leaving the variable null, which
                // would later be reported as a missing key.
                0 -> completeProducts = this.completeProductsAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("completeProducts",
                        "completeProducts", reader)
                1 -> customerPrice = this.customerPriceAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("customerPrice",
                        "customerPrice", reader)
                2 -> partPriceAvailabilityResponse = this.partPriceAvailabilityResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("partPriceAvailabilityResponse",
                        "partPriceAvailabilityResponse", reader)
                3 -> promoType = this.promoTypeAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("promoType", "promoType", reader)
                4 -> upgradeKey = this.upgradeKeyAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("upgradeKey", "upgradeKey", reader)
                5 -> allKeys = this.allKeysAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("allKeys", "allKeys", reader)
            }
        }
        // endObject runs before the missing-key checks, so an absent key is reported only after
        // the whole object is consumed.
        reader.endObject()
        return CvkUpgrade(
            completeProducts = completeProducts ?: throw Util.missingProperty("completeProducts",
                "completeProducts", reader),
            customerPrice = customerPrice ?: throw Util.missingProperty("customerPrice",
                "customerPrice", reader),
            partPriceAvailabilityResponse = partPriceAvailabilityResponse ?:
                    throw Util.missingProperty(
                        "partPriceAvailabilityResponse", "partPriceAvailabilityResponse",
                        reader
                    ),
            promoType = promoType ?: throw Util.missingProperty("promoType", "promoType", reader),
            upgradeKey = upgradeKey ?: throw Util.missingProperty("upgradeKey", "upgradeKey", reader),
            allKeys = allKeys ?: throw Util.missingProperty("allKeys", "allKeys", reader)
        )
    }

    /**
     * Writes every property under its key in the same order as options. A null value throws
     * instead of being written, so callers that need null support wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CvkUpgrade?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completeProducts")
        this.completeProductsAdapter.toJson(writer, value.completeProducts)
        writer.name("customerPrice")
        this.customerPriceAdapter.toJson(writer, value.customerPrice)
        writer.name("partPriceAvailabilityResponse")
        this.partPriceAvailabilityResponseAdapter.toJson(writer, value.partPriceAvailabilityResponse)
        writer.name("promoType")
        this.promoTypeAdapter.toJson(writer, value.promoType)
        writer.name("upgradeKey")
        this.upgradeKeyAdapter.toJson(writer, value.upgradeKey)
        writer.name("allKeys")
        this.allKeysAdapter.toJson(writer, value.allKeys)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CvkUpgrade)"
    }
}
