/*
 * Models a package with an id, a name, a selection flag and the set of part types it contains. All
 * four values are non-null.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PackageJob(
    val id: Long,
    val partTypes: Set<PackagePartType>,
    val name: String,
    val packageSelected: Boolean
) : Serializable
