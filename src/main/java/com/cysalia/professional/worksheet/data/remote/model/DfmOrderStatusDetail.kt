/*
 * Holds a part number and its description, both required and non-null, as a Moshi-mapped value
 * that Java serialization can also write.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DfmOrderStatusDetail(
    val partNumber: String,
    val description: String
): Serializable
