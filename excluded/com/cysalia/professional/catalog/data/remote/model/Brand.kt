/*
 * Brand record of code, name and logo URI, all non-null, mapped to JSON by a generated Moshi
 * adapter.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.cysalia.professional.common.data.remote.model.AssetUri
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Brand(
    val brandCode: String,
    val name: String,
    val logoUri: AssetUri
)
