/*
 * A brand entry with two ids and a required brand code, where only name may be null. It is
 * Serializable so that PackagePartType's brand sets can be serialized too.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PackageTypeBrand(
    val id: Long,
    val packagePartTypeId: Long,
    val brandCode: String,
    val name: String?
) : Serializable
