package com.cysalia.professional.catalog.interchange.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * A manufacturer of the interchange flow; both fields are required.
 */
@JsonClass(generateAdapter = true)
data class InterchangeManufacturer(
    val code: String,
    val name: String
)
