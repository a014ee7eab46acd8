/*
 * Holds one vehicle's details as an ordered list of display groups.
 */
package com.cysalia.professional.common.ui.vehicle.vindetails.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleDetails(
    val displayGroups: List<DisplayGroup>
)
