/*
 * Holds one labelled value, a display name and its text, read from JSON.
 */
package com.cysalia.professional.common.ui.vehicle.vindetails.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayField(
    val displayName: String,
    val value: String,
)
