/*
 * Wraps a single required path string parsed from JSON.
 */
package com.cysalia.professional.vehicleselection.plate.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUri(
    val path: String,
)
