/*
 * Describes a product warranty: its code, coverage and replacement periods in months, document
 * URLs and consumer texts, with the product key and several texts optional.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.cysalia.professional.common.data.remote.model.ESProductKey
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Warranty(
	val productKey: ESProductKey?,
	val code: String,
	val description: String?,
	val tackCustomerPurchases: Boolean,
	val coveragePeriodInMonths: Int,
	val replacementPeriodInMonths: Int,
	val warrantyDocumentURL: String?,
	val pendingNewDocumentURL: String?,
	val shortConsumerDescription: String,
	val longConsumerDescription: String?
) : Serializable
