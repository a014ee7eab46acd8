package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * All fields default to null, as does the generated adapter for any absent or null key.
 */
@JsonClass(generateAdapter = true)
data class BrandFacet(
    var manufacturerName: String? = null,
    var brandName: String? = null,
    var displayName: String? = null
)
