/*
 * Immutable vehicle record whose seven required properties map one-to-one to JSON keys through a
 * generated Moshi adapter.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleSelectionSid(val id: Long, val year: Int, val make: String, val model: String, val vehicleId: String, val plate: String, val vin: String)
