/*
 * Holds two ids, three string identifiers, an optional description and two sets of
 * PackageTypeBrand. description is the only nullable field, and the nested brands are Serializable
 * as well.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PackagePartType(
    val id: Long,
    val packageJobId: Long,
    val brands: Set<PackageTypeBrand>,
    val parentPartTypeId: String,
    val platformId: String,
    val partTypeId: String,
    val description: String?,
    val brandsAvailable: Set<PackageTypeBrand>
) : Serializable
