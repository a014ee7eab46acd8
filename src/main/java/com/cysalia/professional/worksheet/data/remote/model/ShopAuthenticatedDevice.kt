/*
 * Serializable record tying an AuthenticatedDevice to a shopId with an active flag, all three
 * non-null.
 */
package com.cysalia.professional.worksheet.data.remote.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopAuthenticatedDevice(
    val active: Boolean,
    val device: AuthenticatedDevice,
    val shopId: Long,
) : Serializable
