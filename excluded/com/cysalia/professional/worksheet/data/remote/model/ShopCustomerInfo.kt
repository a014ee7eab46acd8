/*
 * Java-serializable data class, read and written as JSON by its Moshi adapter, holding a shop
 * customer's contact details and address; only the office phone, mobile phone and last-used time
 * may be null.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.cysalia.professional.common.data.remote.model.Address

import java.io.Serializable
import java.util.Date

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShopCustomerInfo(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val homePhone: String,
    val officePhone: String?,
    val mobilePhone: String?,
    val emailAddress: String,
    val address: Address,
    val lastUsedDateTime: Date?,
) : Serializable
