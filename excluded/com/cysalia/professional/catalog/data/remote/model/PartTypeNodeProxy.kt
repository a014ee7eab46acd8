/*
 * Describes one part-type node, with brands, a platform id and package-job flags;
 * resolvedPartTypes can nest further nodes of this same type.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonClass
import enums.RequiredVehicleData

@JsonClass(generateAdapter = true)
data class PartTypeNodeProxy(
    val description: String?,
    val parentPartTypeId: String,
    val partTypeId: String,
    val requiredVehicleData: RequiredVehicleData?,
    val resolvedPartTypes: Set<PartTypeNodeProxy>?,
    val brands: Set<Brand>,
    val platformId: String,
    val lookupPartTypeId: String?,
    val packageJob: Boolean,
    val kits: Boolean,
    val packageJobId: Long?,
)
