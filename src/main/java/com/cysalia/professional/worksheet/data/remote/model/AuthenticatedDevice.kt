/*
 * Device record with a numeric id, an identifier, a platform and an active flag, marked
 * Serializable for Java object serialization.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AuthenticatedDevice(
    val id: Long,
    val mobileIdentifier: String,
    val mobilePlatform: String,
    val active: Boolean,
) : Serializable
