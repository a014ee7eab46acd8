/*
 * Holds a search UUID, a session id and a mutable context map, each defaulted so any may be
 * omitted.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
data class SearchSession(
	val searchUuid: String = "",
	val sessionId: String = "0",
	val context: MutableMap<String, Any> = LinkedHashMap()
)
