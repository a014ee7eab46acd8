/*
 * Declares the data class that Moshi reads and writes for a shop request, with every property
 * non-nullable.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.cysalia.professional.common.data.remote.model.Address

import com.squareup.moshi.JsonClass

import pricing.PricingMethod
import pricing.PricingType

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

import status.RequestStatus

/**
 * With generateAdapter, Moshi's adapter treats each constructor property as required. Only the
 * elements of notes may be null. For Java serialization to work, values such as shopAddress and
 * the notes elements must also be Serializable.
 */
@JsonClass(generateAdapter = true)
data class ShopRequest(
    val garageIdRequired: Boolean,
    val garageBayIdVisible: Boolean,
    val poRequired: Boolean,
    val poVisible: Boolean,
    val vehicleFleetIdRequired: Boolean,
    val vehicleFleetIdVisible: Boolean,
    val requested: Boolean,
    val approved: Boolean,
    val pending: Boolean,
    val declined: Boolean,
    val arAccountNumber: Long,
    val shopAddress: Address,
    val laborRate: BigDecimal,
    val pricingTypeModification: BigDecimal,
    val taxRateLabor: BigDecimal,
    val taxRateParts: BigDecimal,
    val companyId: Long,
    val notes: List<Any?>,
    val id: Long,
    val pricingMethod: PricingMethod,
    val pricingType: PricingType,
    val requestStatus: RequestStatus,
    val customerLocationId: String,
    val miscInfo: String,
    val poValidationMask: String,
    val shopFax: String,
    val shopName: String,
    val shopPhone: String,
    val createDateTime: Date
) : Serializable
