/*
 * Holds a first, last and login name, each nullable, so a JSON object lacking any of them still
 * maps to a valid instance.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NoteUser (
    val firstName: String?,
    val lastName: String?,
    val loginName: String?
) : Serializable
