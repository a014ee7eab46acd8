/*
 * Converts ESPartTypeSuggestion to and from a JSON object with five keys, delegating each value to
 * an adapter fetched once from the Moshi instance in the constructor. Reading walks the object key
 * by key, keeps the last value seen for each known key and skips unknown keys. It builds the
 * suggestion only after the closing brace, so every key is required and none may be null. Writing
 * emits the same five keys in fixed order.
 */
package com.cysalia.professional.catalog.data.remote.model.typeahead

import suggestion.SuggestionType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options

/**
 * Moshi adapter for [ESPartTypeSuggestion].
 */
class ESPartTypeSuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<ESPartTypeSuggestion>() {
    /**
     * The position of each name is the index selectName returns below, so reordering this list
     * without changing the when branches would assign values to the wrong fields.
     */
    private val options = Options.of("type", "partTypeTrees", "basis", "score", "elevated")
    private val typeAdapter: JsonAdapter<SuggestionType> = moshi.adapter(SuggestionType::class.java, emptySet(), "type")
    private val partTypeTreesAdapter: JsonAdapter<List<PartTypeTree>> = moshi.adapter(Types.newParameterizedType(List::class.java, PartTypeTree::class.java), emptySet(), "partTypeTrees")
    private val basisAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "basis")
    private val scoreAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "score")
    private val elevatedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "elevated")

    override fun fromJson(reader: JsonReader): ESPartTypeSuggestion {
        reader.beginObject()
        var type: SuggestionType? = null
        var partTypeTrees: List<PartTypeTree>? = null
        var basis: String? = null
        var score: Double? = null
        var elevated: Boolean? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any key fails at once with unexpectedNull, before the rest
                // of the object is read.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> partTypeTrees = partTypeTreesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partTypeTrees", "partTypeTrees", reader)
                2 -> basis = basisAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basis", "basis", reader)
                3 -> score = scoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                4 -> elevated = elevatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elevated", "elevated", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here; for example, an object holding only type and score
        // throws for partTypeTrees, the first missing key checked.
        return ESPartTypeSuggestion(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            partTypeTrees = partTypeTrees ?: throw Util.missingProperty("partTypeTrees", "partTypeTrees", reader),
            basis = basis ?: throw Util.missingProperty("basis", "basis", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader),
            elevated = elevated ?: throw Util.missingProperty("elevated", "elevated", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ESPartTypeSuggestion?) {
        // A null suggestion is rejected; callers that need null output must wrap this adapter in
        // nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type"); typeAdapter.toJson(writer, value.type)
        writer.name("partTypeTrees"); partTypeTreesAdapter.toJson(writer, value.partTypeTrees)
        writer.name("basis"); basisAdapter.toJson(writer, value.basis)
        writer.name("score"); scoreAdapter.toJson(writer, value.score)
        writer.name("elevated"); elevatedAdapter.toJson(writer, value.elevated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ESPartTypeSuggestion)"
}
