/*
 * Holds a vehicle type whose image is an ImageUri; all three properties are required when decoded.
 */
package com.cysalia.professional.product.data.remote.model

import com.cysalia.professional.vehicleselection.plate.data.remote.model.ImageUri

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ESVehicleType(
    val description: String,
    val vehicleTypeId: String,
    val imageUri: ImageUri
)
