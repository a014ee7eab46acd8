/*
 * Converts CompleteVirtualKit to and from a JSON object with nine keys. All nine child adapters
 * are looked up on the given Moshi in the constructor, so a property type Moshi cannot handle
 * fails when this adapter is created, not on first parse. fromJson gathers values into nullable
 * locals as keys arrive in any order and skips unknown keys. It builds the kit only once every key
 * has been seen with a non-null value. toJson writes all nine keys in declaration order.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.cysalia.professional.common.data.remote.model.ESAttributeValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import kits.KitType
import kits.PromoType

/**
 * ```
 * // GENERATED CLASS - DO NOT MODIFY!
 * @JsonClass(generateAdapter = true)
 * data class CompleteVirtualKit (
 *   val completeProducts: Set<CompleteProduct>,
 *   val customerPrice: BigDecimal,
 *   val partPriceAvailabilityResponse: OppPartPriceAvailabilityResponse,
 *   val promoType: PromoType,
 *   val kitType: KitType,
 *   val attributeValue: ESAttributeValue,
 *   val attributeKey: String,
 *   val serviceKit: Boolean,
 *   val upgradedKits: List<CvkUpgrade>
 * )
 * ```
 */
public class CompleteVirtualKitJsonAdapter(moshi: Moshi) : JsonAdapter<CompleteVirtualKit>() {
  /**
   * Index positions 0 to 8 must stay aligned with the when branches in fromJson; for instance,
   * promoType is 3 and upgradedKits is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("completeProducts", "customerPrice",
      "partPriceAvailabilityResponse", "promoType", "kitType", "attributeValue", "attributeKey",
      "serviceKit", "upgradedKits")

  /**
   * Parameterized as Set, so completeProducts is read through Moshi's collection adapter for sets
   * and written in the set's iteration order.
   */
  private val setOfCompleteProductAdapter: JsonAdapter<Set<CompleteProduct>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, CompleteProduct::class.java),
      emptySet(), "completeProducts")

  /**
   * Moshi has no built-in adapter for BigDecimal, so the Moshi passed in must supply one or this
   * lookup fails during construction.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "customerPrice")

  private val partPriceAvailabilityResponseAdapter: JsonAdapter<OppPartPriceAvailabilityResponse> = moshi.adapter(OppPartPriceAvailabilityResponse::class.java,
      emptySet(), "partPriceAvailabilityResponse")

  private val promoTypeAdapter: JsonAdapter<PromoType> = moshi.adapter(PromoType::class.java,
      emptySet(), "promoType")

  private val kitTypeAdapter: JsonAdapter<KitType> = moshi.adapter(KitType::class.java, emptySet(),
      "kitType")

  private val attributeValueAdapter: JsonAdapter<ESAttributeValue> =
      moshi.adapter(ESAttributeValue::class.java, emptySet(), "attributeValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "attributeKey")

  /**
   * Used only for serviceKit, through the primitive boolean type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "serviceKit")

  private val listOfCvkUpgradeAdapter: JsonAdapter<List<CvkUpgrade>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CvkUpgrade::class.java),
      emptySet(), "upgradedKits")

  /**
   * Example: an object whose keys arrive as serviceKit, then an unknown promoCode, then the
   * remaining eight. It sets serviceKit in branch 7, skips promoCode in branch -1 and fills the
   * rest. If attributeKey is dropped, the same input ends in missingProperty for attributeKey.
   */
  public override fun fromJson(reader: JsonReader): CompleteVirtualKit {
    var completeProducts: Set<CompleteProduct>? = null
    var customerPrice: BigDecimal? = null
    var partPriceAvailabilityResponse: OppPartPriceAvailabilityResponse? = null
    var promoType: PromoType? = null
    var kitType: KitType? = null
    var attributeValue: ESAttributeValue? = null
    var attributeKey: String? = null
    var serviceKit: Boolean? = null
    // Every local starts null, which marks a key not yet seen; serviceKit is Boolean? so a missing
    // flag is not mistaken for false.
    var upgradedKits: List<CvkUpgrade>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch rejects an explicit JSON null with unexpectedNull, naming the property; a
        // repeated key overwrites the previous value.
        0 -> completeProducts = setOfCompleteProductAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("completeProducts", "completeProducts", reader)
        // The value is parsed by whatever BigDecimal adapter the Moshi supplied, so the JSON forms
        // accepted here depend on that adapter.
        1 -> customerPrice = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerPrice",
            "customerPrice", reader)
        2 -> partPriceAvailabilityResponse = partPriceAvailabilityResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("partPriceAvailabilityResponse",
            "partPriceAvailabilityResponse", reader)
        3 -> promoType = promoTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoType",
            "promoType", reader)
        4 -> kitType = kitTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kitType",
            "kitType", reader)
        5 -> attributeValue = attributeValueAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("attributeValue", "attributeValue", reader)
        6 -> attributeKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributeKey",
            "attributeKey", reader)
        7 -> serviceKit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceKit",
            "serviceKit", reader)
        8 -> upgradedKits = listOfCvkUpgradeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upgradedKits",
            "upgradedKits", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the required-key checks, so the reader is already past the
    // closing brace when missingProperty is thrown.
    reader.endObject()
    return CompleteVirtualKit(
        completeProducts = completeProducts ?: throw Util.missingProperty("completeProducts",
            "completeProducts", reader),
        customerPrice = customerPrice ?: throw Util.missingProperty("customerPrice",
            "customerPrice", reader),
        partPriceAvailabilityResponse = partPriceAvailabilityResponse
            ?: throw Util.missingProperty("partPriceAvailabilityResponse",
            "partPriceAvailabilityResponse", reader),
        promoType = promoType ?: throw Util.missingProperty("promoType", "promoType", reader),
        kitType = kitType ?: throw Util.missingProperty("kitType", "kitType", reader),
        attributeValue = attributeValue ?: throw Util.missingProperty("attributeValue",
            "attributeValue", reader),
        attributeKey = attributeKey ?: throw Util.missingProperty("attributeKey",
            "attributeKey", reader),
        serviceKit = serviceKit ?: throw Util.missingProperty("serviceKit", "serviceKit", reader),
        upgradedKits = upgradedKits ?: throw Util.missingProperty("upgradedKits", "upgradedKits",
            reader)
    )
  }

  /**
   * A null kit throws here, and callers that need JSON null must use nullSafe(). Nested values go
   * through the same child adapters used for reading.
   */
  public override fun toJson(writer: JsonWriter, value_: CompleteVirtualKit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("completeProducts")
    setOfCompleteProductAdapter.toJson(writer, value_.completeProducts)
    writer.name("customerPrice")
    bigDecimalAdapter.toJson(writer, value_.customerPrice)
    writer.name("partPriceAvailabilityResponse")
    partPriceAvailabilityResponseAdapter.toJson(writer, value_.partPriceAvailabilityResponse)
    writer.name("promoType")
    promoTypeAdapter.toJson(writer, value_.promoType)
    writer.name("kitType")
    kitTypeAdapter.toJson(writer, value_.kitType)
    writer.name("attributeValue")
    attributeValueAdapter.toJson(writer, value_.attributeValue)
    writer.name("attributeKey")
    stringAdapter.toJson(writer, value_.attributeKey)
    writer.name("serviceKit")
    booleanAdapter.toJson(writer, value_.serviceKit)
    writer.name("upgradedKits")
    listOfCvkUpgradeAdapter.toJson(writer, value_.upgradedKits)
    writer.endObject()
  }

  /**
   * Capacity 40 is 21 for the prefix, 18 for CompleteVirtualKit and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CompleteVirtualKit").append(')') }
}
