/*
 * Holds a required description, a vehicle type id and a nested image path, all non-null when
 * parsed from JSON.
 */
package com.cysalia.professional.vehicleselection.plate.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleType(
    val description: String,
    val imageUri: ImageUri,
    val vehicleTypeId: String,
)
