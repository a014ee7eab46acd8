package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Holds information about whether a promotion is available.
 */
@JsonClass(generateAdapter = true)
data class ProductPromotionMarker(
	val hasPromotion: Boolean,
	val enrolledAll: Boolean
) : Serializable
