/*
 * Models one note on a shop request; it is Java-serializable, and its @JsonClass marker makes
 * Moshi use ShopRequestNoteJsonAdapter for it.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ShopRequestNote(
    val id: Long,
    val text: String,
    val createdByUser: NoteUser,
    val createDateTime: Date,
    val internal: Boolean,
    val shopRequestId: Long
) : Serializable
