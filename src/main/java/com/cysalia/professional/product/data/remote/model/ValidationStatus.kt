/*
 * Validation result whose valid and invalid flags are separate required booleans, decoded
 * independently.
 */
package com.cysalia.professional.product.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationStatus(
    val valid: Boolean,
    val message: String,
    val invalid: Boolean
)
