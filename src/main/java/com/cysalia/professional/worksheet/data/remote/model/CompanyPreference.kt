/*
 * Six visible and required flags, a company id, its own id and a nullable validation mask; only
 * the mask may be absent or null in JSON.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CompanyPreference(
    val garageBayIdVisible: Boolean,
    val garageBayIdRequired: Boolean,
    val vehicleFleetIdVisible: Boolean,
    val vehicleFleetIdRequired: Boolean,
    val poVisible: Boolean,
    val poRequired: Boolean,
    val companyId: Long,
    val id: Long,
    val poValidationMask: String?,
) : Serializable
