/*
 * Describes a part's stock at one store location: address details, location type and priority,
 * quantity on hand, optional routes, and the requested line item it answers. Six of its eighteen
 * fields are non-null.
 */
package com.cysalia.professional.common.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import location.LocationType

@JsonClass(generateAdapter = true)
data class PartAvailability(
    val storeNumber: Int,
    val locationNumber: Int,
    val locationName: String?,
    val locationAddr1: String?,
    val locationAddr2: String?,
    val locationCity: String?,
    val locationState: String?,
    val locationZip: String?,
    val locationCounty: String?,
    val locationPhoneNumber: String?,
    val locationType: LocationType,
    val locationIsDefault: Boolean?,
    val locationPriority: Int,
    val quantityOnHand: Int,
    val productKey: ESProductKey?,
    val lineNumber: Int?,
    val routes: List<OppRoute>?,
    val lineItem: LineItem,
): Serializable
