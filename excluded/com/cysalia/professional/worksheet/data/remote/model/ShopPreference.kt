package com.cysalia.professional.worksheet.data.remote.model

import com.cysalia.professional.common.data.remote.model.PricingMatrixRecord

import pricing.PricingMethod
import pricing.PricingType

import java.io.Serializable
import java.math.BigDecimal

import com.squareup.moshi.JsonClass

/**
 * Needs adapters for BigDecimal, PricingMethod, PricingType and the Set of records registered with
 * Moshi for the generated adapter to work.
 */
@JsonClass(generateAdapter = true)
data class
/**
 * Serializable holds only if the pricing types, and every element placed in pricingMatrix, are
 * serializable too.
 */
ShopPreference(
    val garageBayIdVisible: Boolean,
    val garageBayIdRequired: Boolean,
    val vehicleFleetIdVisible: Boolean,
    val vehicleFleetIdRequired: Boolean,
    val poVisible: Boolean,
    val poRequired: Boolean,
    val motorData: Boolean,
    val partsPayoffAccessible: Boolean,
    val pricingTypeModification: BigDecimal,
    val id: Long,
    val pricingMethod: PricingMethod,
    val pricingType: PricingType,
    val pricingMatrix: Set<PricingMatrixRecord>,
    val shopLogo: String?,
    val poValidationMask: String,
    val laborIntegrationActive: Boolean,
) : Serializable
