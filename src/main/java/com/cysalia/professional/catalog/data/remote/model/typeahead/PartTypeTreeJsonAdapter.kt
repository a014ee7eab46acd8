/*
 * Converts PartTypeTree to and from a JSON object with sixteen keys. Ten of them are required,
 * while six (href, description, platform, lookupTypeId, keywords, parent) may be null or absent.
 * fromJson reads keys in any order into local holders, skips unknown keys and builds the node
 * after endObject, throwing when a required key is null or missing. The parent key holds another
 * PartTypeTree object, decoded by a second adapter for the same type, so nested JSON becomes a
 * linked chain of nodes. toJson writes all sixteen keys in declaration order.
 */
package com.cysalia.professional.catalog.data.remote.model.typeahead


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options

/**
 * Moshi adapter for [PartTypeTree].
 */
class PartTypeTreeJsonAdapter(moshi: Moshi) : JsonAdapter<PartTypeTree>() {
    /**
     * Each name's position is its branch number in fromJson's when; indices 0 to 15 follow the
     * constructor's parameter order.
     */
    private val options = Options.of(
        "href", "partTypeId", "name", "description", "universal", "kit", "drilldown", 
        "leaf", "disabled", "platform", "partTypeJob", "lookupTypeId", "sortOrder", 
        "rank", "keywords", "parent"
    )
    /**
     * The nullable string keys share this adapter and keep whatever it returns, null included,
     * with no unexpectedNull check. partTypeId and name use the separate stringAdapter, which is
     * checked.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "href")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "partTypeId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "universal")
    /**
     * lookupTypeId uses the boxed Integer class so the Int? result can hold null. sortOrder and
     * rank instead go through the primitive intAdapter and the null checks below.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "lookupTypeId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sortOrder")
    /**
     * This adapter is requested from Moshi for PartTypeTree itself, so it decodes the nested
     * parent object with the same sixteen-key rules.
     */
    private val parentAdapter: JsonAdapter<PartTypeTree?> = moshi.adapter(PartTypeTree::class.java, emptySet(), "parent")

    override fun fromJson(reader: JsonReader): PartTypeTree {
        reader.beginObject()
        var href: String? = null
        var partTypeId: String? = null
        var name: String? = null
        var description: String? = null
        var universal: Boolean? = null
        var kit: Boolean? = null
        var drilldown: Boolean? = null
        var leaf: Boolean? = null
        var disabled: Boolean? = null
        var platform: String? = null
        var partTypeJob: Boolean? = null
        var lookupTypeId: Int? = null
        var sortOrder: Int? = null
        var rank: Int? = null
        var keywords: String? = null
        var parent: PartTypeTree? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nullable keys simply overwrite their holder, so an explicit null and an absent
                // key both end as null.
                0 -> href = nullableStringAdapter.fromJson(reader)
                1 -> partTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partTypeId", "partTypeId", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> universal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("universal", "universal", reader)
                5 -> kit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kit", "kit", reader)
                6 -> drilldown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drilldown", "drilldown", reader)
                7 -> leaf = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leaf", "leaf", reader)
                8 -> disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled", "disabled", reader)
                9 -> platform = nullableStringAdapter.fromJson(reader)
                10 -> partTypeJob = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partTypeJob", "partTypeJob", reader)
                11 -> lookupTypeId = integerAdapter.fromJson(reader)
                12 -> sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder", "sortOrder", reader)
                13 -> rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
                14 -> keywords = nullableStringAdapter.fromJson(reader)
                // A parent chain nests one object per level; for example, {..., "parent": {...,
                // "parent": null}} yields a node whose parent has no parent, two levels in all.
                15 -> parent = parentAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped along
                    // with its value, nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Only the required fields are checked here, in parameter order; an object missing both
        // name and rank fails on name. Nullable fields pass through unchanged.
        return PartTypeTree(
            href = href,
            partTypeId = partTypeId ?: throw Util.missingProperty("partTypeId", "partTypeId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            universal = universal ?: throw Util.missingProperty("universal", "universal", reader),
            kit = kit ?: throw Util.missingProperty("kit", "kit", reader),
            drilldown = drilldown ?: throw Util.missingProperty("drilldown", "drilldown", reader),
            leaf = leaf ?: throw Util.missingProperty("leaf", "leaf", reader),
            disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
            platform = platform,
            partTypeJob = partTypeJob ?: throw Util.missingProperty("partTypeJob", "partTypeJob", reader),
            lookupTypeId = lookupTypeId,
            sortOrder = sortOrder ?: throw Util.missingProperty("sortOrder", "sortOrder", reader),
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
            keywords = keywords,
            parent = parent
        )
    }

    override fun toJson(writer: JsonWriter, value: PartTypeTree?) {
        // A null tree is rejected; wrap with nullSafe to write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("href"); nullableStringAdapter.toJson(writer, value.href)
        writer.name("partTypeId"); stringAdapter.toJson(writer, value.partTypeId)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("description"); nullableStringAdapter.toJson(writer, value.description)
        writer.name("universal"); booleanAdapter.toJson(writer, value.universal)
        writer.name("kit"); booleanAdapter.toJson(writer, value.kit)
        writer.name("drilldown"); booleanAdapter.toJson(writer, value.drilldown)
        writer.name("leaf"); booleanAdapter.toJson(writer, value.leaf)
        writer.name("disabled"); booleanAdapter.toJson(writer, value.disabled)
        writer.name("platform"); nullableStringAdapter.toJson(writer, value.platform)
        writer.name("partTypeJob"); booleanAdapter.toJson(writer, value.partTypeJob)
        // lookupTypeId, like the other nullable fields, is passed straight to its adapter, null or
        // not.
        writer.name("lookupTypeId"); integerAdapter.toJson(writer, value.lookupTypeId)
        writer.name("sortOrder"); intAdapter.toJson(writer, value.sortOrder)
        writer.name("rank"); intAdapter.toJson(writer, value.rank)
        writer.name("keywords"); nullableStringAdapter.toJson(writer, value.keywords)
        // Writing the parent hands the nested node to the same kind of adapter, so the whole
        // ancestor chain is written depth-first inside this object.
        writer.name("parent"); parentAdapter.toJson(writer, value.parent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PartTypeTree)"
}
