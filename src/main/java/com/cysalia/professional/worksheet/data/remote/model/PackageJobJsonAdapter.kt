/*
 * Converts PackageJob to and from a JSON object. The nested partTypes array goes to a Moshi set
 * adapter, which uses whatever adapter Moshi supplies for PackagePartType. Reading fills four
 * nullable locals in whatever order the keys arrive and skips unknown keys. After endObject it
 * requires all four to be present. Writing emits id, partTypes, name and packageSelected in that
 * order. Every adapter is resolved in the constructor, so the Moshi instance must already be able
 * to build them when this adapter is created.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see PackageJob
 */
@Suppress("unused")
class PackageJobJsonAdapter(moshi: Moshi) : JsonAdapter<PackageJob>() {
    /**
     * selectName maps these names to 0 through 3 in this order: "id" is 0, "partTypes" is 1,
     * "name" is 2 and "packageSelected" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "partTypes", "name", "packageSelected")

    /**
     * The primitive long type is requested, so id must be a JSON number that fits in a Long.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Built from the parameterized type Set<PackagePartType>, so partTypes must be a JSON array
     * whose elements each parse as a PackagePartType. Elements that are equal as data classes
     * collapse into one entry.
     */
    private val setAdapter: JsonAdapter<Set<PackagePartType>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java, PackagePartType::class.java),
                    emptySet(), "partTypes")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The primitive boolean type is requested, so only JSON true or false is accepted, and a
     * string such as "true" fails.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "packageSelected")

    override fun fromJson(reader: JsonReader): PackageJob {
        var id: Long? = null
        var partTypes: Set<PackagePartType>? = null
        var name: String? = null
        var packageSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                // A null array throws here, while an empty array [] is accepted and yields an
                // empty set.
                1 -> partTypes = setAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("partTypes", "partTypes", reader)
                2 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> packageSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("packageSelected", "packageSelected", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object lacking both id and name
        // reports id.
        return PackageJob(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                partTypes = partTypes ?: throw Util.missingProperty("partTypes", "partTypes", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                packageSelected = packageSelected ?: throw Util.missingProperty("packageSelected", "packageSelected", reader)
        )
    }

    /**
     * A null PackageJob is rejected, so wrapping with nullSafe is how a nullable value gets
     * written.
     */
    override fun toJson(writer: JsonWriter, value: PackageJob?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("partTypes")
        // The set is written as a JSON array in the set's own iteration order.
        setAdapter.toJson(writer, value.partTypes)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("packageSelected")
        booleanAdapter.toJson(writer, value.packageSelected)

        writer.endObject()
    }

    /**
     * 32 is the label's exact length: 21 for the prefix, 10 for PackageJob and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PackageJob").append(')')
    }
}
