/*
 * Per-product metadata with optional hitPercent and ranking and required brandDisplaySort and
 * status; it is Serializable.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductMetadata(
    val hitPercent: String?,
    val ranking: Int?,
    val brandDisplaySort: Int,
    val status: String,
) : Serializable
