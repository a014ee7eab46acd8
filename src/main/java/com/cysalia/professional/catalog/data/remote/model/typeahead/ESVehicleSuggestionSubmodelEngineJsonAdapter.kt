/*
 * Converts ESVehicleSuggestionSubmodelEngine to and from a JSON object with four required keys.
 * fromJson collects values per key, skips unknown keys and constructs the object after endObject.
 * It fails if any key is null or absent. toJson writes the four keys back in fixed order.
 */
package com.cysalia.professional.catalog.data.remote.model.typeahead


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options

/**
 * Moshi adapter for [ESVehicleSuggestionSubmodelEngine].
 */
class ESVehicleSuggestionSubmodelEngineJsonAdapter(moshi: Moshi) : JsonAdapter<ESVehicleSuggestionSubmodelEngine>() {
    private val options = Options.of("subModel", "subModelId", "engine", "engineId")
    /**
     * One String adapter and one Int adapter serve both name fields and both id fields, because
     * each pair shares a value type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subModel")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "subModelId")

    override fun fromJson(reader: JsonReader): ESVehicleSuggestionSubmodelEngine {
        reader.beginObject()
        var subModel: String? = null
        var subModelId: Int? = null
        var engine: String? = null
        var engineId: Int? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subModel", "subModel", reader)
                // A JSON null for any key throws at once, and a repeated key keeps its last value.
                1 -> subModelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subModelId", "subModelId", reader)
                2 -> engine = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("engine", "engine", reader)
                3 -> engineId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("engineId", "engineId", reader)
                -1 -> {
                    // selectName leaves unknown names unread, so both the name and its value must
                    // be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in declaration order: an object with only subModel and engine
        // fails on subModelId.
        return ESVehicleSuggestionSubmodelEngine(
            subModel = subModel ?: throw Util.missingProperty("subModel", "subModel", reader),
            subModelId = subModelId ?: throw Util.missingProperty("subModelId", "subModelId", reader),
            engine = engine ?: throw Util.missingProperty("engine", "engine", reader),
            engineId = engineId ?: throw Util.missingProperty("engineId", "engineId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ESVehicleSuggestionSubmodelEngine?) {
        // Writing a null value throws; wrap with nullSafe to allow it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("subModel"); stringAdapter.toJson(writer, value.subModel)
        writer.name("subModelId"); intAdapter.toJson(writer, value.subModelId)
        writer.name("engine"); stringAdapter.toJson(writer, value.engine)
        writer.name("engineId"); intAdapter.toJson(writer, value.engineId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ESVehicleSuggestionSubmodelEngine)"
}
