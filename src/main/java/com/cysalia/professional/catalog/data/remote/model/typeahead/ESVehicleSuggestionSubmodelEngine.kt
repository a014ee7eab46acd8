/*
 * Holds a vehicle submodel and an engine, each as a string name paired with an integer id.
 */
package com.cysalia.professional.catalog.data.remote.model.typeahead

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ESVehicleSuggestionSubmodelEngine(
    val subModel: String,
    val subModelId: Int,
    val engine: String,
    val engineId: Int
)
