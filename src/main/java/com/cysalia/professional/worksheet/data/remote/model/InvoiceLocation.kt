/*
 * Pairs a numeric location with its text description. Both values are required and non-null when
 * read from JSON.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InvoiceLocation (
    val locationNumber: Int,
    val locationDescription: String
) : Serializable
