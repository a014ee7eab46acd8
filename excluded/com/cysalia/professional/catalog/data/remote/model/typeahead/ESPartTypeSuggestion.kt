/*
 * Holds one part-type suggestion (its type, part-type trees, basis, score and elevated flag),
 * which Moshi decodes from JSON and which is Serializable.
 */
package com.cysalia.professional.catalog.data.remote.model.typeahead

import com.squareup.moshi.JsonClass

import suggestion.SuggestionType

@JsonClass(generateAdapter = true)
data class ESPartTypeSuggestion(
    val type: SuggestionType,
    val partTypeTrees: List<PartTypeTree>,
    val basis: String,
    val score: Double,
    val elevated: Boolean
) : java.io.Serializable
