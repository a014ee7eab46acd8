/*
 * Kit record of a set of complete products, a BigDecimal customer price, a price and availability
 * response, promo and kit types, one attribute key and value, a service flag and a list of
 * upgrades; none of these is nullable.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.cysalia.professional.common.data.remote.model.ESAttributeValue
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kits.KitType
import kits.PromoType

@JsonClass(generateAdapter = true)
data class CompleteVirtualKit(
    val completeProducts: Set<CompleteProduct>,
    val customerPrice: BigDecimal,
    val partPriceAvailabilityResponse: OppPartPriceAvailabilityResponse,
    val promoType: PromoType,
    val kitType: KitType,
    val attributeValue: ESAttributeValue,
    val attributeKey: String,
    val serviceKit: Boolean,
    val upgradedKits: List<CvkUpgrade>
)
