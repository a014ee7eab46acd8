/*
 * Reads and writes ProductMetadata as JSON through Moshi delegate adapters looked up once in the
 * constructor. fromJson collects the four keys in any order, skipping unknown ones, and builds the
 * object after the closing brace. hitPercent and ranking may be null or absent, while
 * brandDisplaySort and status must be present and non-null. toJson writes the four keys in a fixed
 * order.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hitPercent", "ranking", "brandDisplaySort", "status")

    private val hitPercentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "hitPercent")

    /**
     * Uses the boxed Integer type, so a JSON null yields a null ranking instead of an error.
     */
    private val rankingAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "ranking")

    /**
     * Uses the primitive int type for the required brandDisplaySort; a missing or null value
     * raises an error and never defaults to 0.
     */
    private val brandDisplaySortAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "brandDisplaySort")

    private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    /**
     * For example, {"status":"A","brandDisplaySort":3,"extra":1} gives hitPercent null, ranking
     * null, brandDisplaySort 3 and status "A", with extra skipped. Without brandDisplaySort the
     * read throws a missing-property error.
     */
    override fun fromJson(reader: JsonReader): ProductMetadata {
        var hitPercent: String? = null
        var ranking: Int? = null
        var brandDisplaySort: Int? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> hitPercent = this.hitPercentAdapter.fromJson(reader)
                1 -> ranking = this.rankingAdapter.fromJson(reader)
                2 -> brandDisplaySort = this.brandDisplaySortAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("brandDisplaySort", "brandDisplaySort", reader)
                3 -> status = this.statusAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        return ProductMetadata(
            hitPercent = hitPercent,
            ranking = ranking,
            brandDisplaySort = brandDisplaySort ?: throw Util.missingProperty("brandDisplaySort",
                "brandDisplaySort", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * A null value throws; wrap this adapter with nullSafe() to allow writing null.
     */
    override fun toJson(writer: JsonWriter, value: ProductMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hitPercent")
        this.hitPercentAdapter.toJson(writer, value.hitPercent)
        writer.name("ranking")
        this.rankingAdapter.toJson(writer, value.ranking)
        writer.name("brandDisplaySort")
        this.brandDisplaySortAdapter.toJson(writer, value.brandDisplaySort)
        writer.name("status")
        this.statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductMetadata)"
    }
}
