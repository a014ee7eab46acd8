/*
 * Holds one upgrade option read from JSON: its products, customer price, availability response,
 * promo type, its key and a list of keys.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonClass
import enums.PromoType
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CvkUpgrade(
    val completeProducts: Set<CompleteProduct>,
    val customerPrice: BigDecimal,
    val partPriceAvailabilityResponse: OppPartPriceAvailabilityResponse,
    val promoType: PromoType,
    val upgradeKey: String,
    val allKeys: List<String>,
)
