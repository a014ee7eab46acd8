/*
 * Immutable store record filled from JSON by a generated Moshi adapter; only shortAddress,
 * displayCity and professionalPhoneNumber may be null, and every other property must be present in
 * the JSON.
 */
package com.cysalia.professional.worksheet.data.remote.model

import java.io.Serializable
import java.math.BigDecimal
import com.squareup.moshi.JsonClass

/**
 * Implementing Serializable lets a whole Store go where Java serialization is expected, since its
 * BigDecimal and String fields are serializable too.
 */
@JsonClass(generateAdapter = true)
data class Store(
    val storeNumber: Int,
    val name: String,
    val address: String,
    val addressSecondary: String,
    val shortAddress: String?,
    val county: String,
    val city: String,
    val displayCity: String?,
    val state: String,
    val postalCode: String,
    val primaryPhoneNumber: String,
    val professionalPhoneNumber: String?,
    val hubAttachedToStore: Int,
    val primarySupplier: Int,
    val latitude: BigDecimal,
    val longitude: BigDecimal,
    val closed: Boolean,
    val timezoneOffset: Int,
    val district: Int,
    val region: Int,
    val division: Int,
    val hasDeliveryFleetManagement: Boolean,
    val storePhone: String,
    val displayName: String
) : Serializable
