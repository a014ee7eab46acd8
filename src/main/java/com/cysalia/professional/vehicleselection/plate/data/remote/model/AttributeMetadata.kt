/*
 * Immutable value holding a filtering string, a sort order and a retain flag, all required when
 * parsed from JSON.
 */
package com.cysalia.professional.vehicleselection.plate.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttributeMetadata(
    val productFiltering: String,
    val sortOrder: Int,
    val retain: Boolean,
)
