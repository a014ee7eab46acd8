/*
 * Cross-sell result holding complete products, part types and three flags; it is Serializable, and
 * every property is required when parsed.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CompleteCrossSell(
    val completeProducts: List<CompleteProduct>,
    val partTypes: List<PartType>,
    val hasProducts: Boolean,
    val hasPartTypes: Boolean,
    val hasItems: Boolean,
) : Serializable
