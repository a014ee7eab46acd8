/*
 * Carries a catalog document's description, numeric ids and asset URI, with a Moshi-generated JSON
 * adapter.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.cysalia.professional.common.data.remote.model.AssetUri
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SimpleDocument(
	val description: String,
	val documentId: Int,
	val typeId: Int,
	val uri: AssetUri
) : Serializable
