/*
 * Reads and writes MayUseProduct as a JSON object with two required keys through Moshi. Delegate
 * adapters for ESProductKey and String are looked up once in the constructor and reused on every
 * call. fromJson buffers both values, skipping unknown keys, and builds the object after the
 * closing brace; toJson writes both keys in a fixed order.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.cysalia.professional.common.data.remote.model.ESProductKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MayUseProductJsonAdapter(moshi: Moshi) : JsonAdapter<MayUseProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("legacyKey", "itemUrlParameters")

    private val legacyKeyAdapter: JsonAdapter<ESProductKey> = moshi.adapter(ESProductKey::class.java,
        emptySet(), "legacyKey")

    private val itemUrlParametersAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "itemUrlParameters")

    /**
     * For example, {"legacyKey":{...},"itemUrlParameters":null} throws at the null value, while
     * leaving out itemUrlParameters throws a missing-property error after endObject.
     */
    override fun fromJson(reader: JsonReader): MayUseProduct {
        var legacyKey: ESProductKey? = null
        var itemUrlParameters: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> legacyKey = this.legacyKeyAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("legacyKey", "legacyKey", reader)
                1 -> itemUrlParameters = this.itemUrlParametersAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("itemUrlParameters", "itemUrlParameters",
                        reader)
            }
        }
        reader.endObject()
        return MayUseProduct(
            legacyKey = legacyKey ?: throw Util.missingProperty("legacyKey", "legacyKey", reader),
            itemUrlParameters = itemUrlParameters ?: throw Util.missingProperty("itemUrlParameters",
                "itemUrlParameters", reader)
        )
    }

    /**
     * A null value throws; wrap this adapter with nullSafe() to allow writing null.
     */
    override fun toJson(writer: JsonWriter, value: MayUseProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("legacyKey")
        this.legacyKeyAdapter.toJson(writer, value.legacyKey)
        writer.name("itemUrlParameters")
        this.itemUrlParametersAdapter.toJson(writer, value.itemUrlParameters)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MayUseProduct)"
    }
}
