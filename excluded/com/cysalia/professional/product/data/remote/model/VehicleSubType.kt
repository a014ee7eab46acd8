/*
 * Holds one vehicle subtype; every property is required and non-null, including the nested
 * ESVehicleType.
 */
package com.cysalia.professional.product.data.remote.model

import com.cysalia.professional.common.data.remote.model.AssetUri

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleSubType(
    val description: String,
    val imageUri: AssetUri,
    val vehicleSubTypeId: String,
    val vehicleType: ESVehicleType,
    val empty: Boolean
)
