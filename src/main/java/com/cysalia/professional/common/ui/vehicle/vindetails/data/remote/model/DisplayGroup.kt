package com.cysalia.professional.common.ui.vehicle.vindetails.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * An empty displayFields list is accepted; only null or absence is rejected.
 */
@JsonClass(generateAdapter = true)
data class DisplayGroup(
    val name: String,
    val displayFields: List<DisplayField>,
)
