/*
 * Converts PackagePartType to and from a JSON object with eight keys. Four adapters cover them:
 * one Long adapter for both ids, one set adapter for both brand sets, one String adapter for the
 * three required identifiers, and a separate nullable String adapter for description. fromJson
 * collects values into nullable locals and skips unknown keys. After endObject it requires every
 * key except description. toJson writes all eight keys in the same order as the options list.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see PackagePartType
 */
@Suppress("unused")
class PackagePartTypeJsonAdapter(moshi: Moshi) : JsonAdapter<PackagePartType>() {

    /**
     * Index positions here drive the when branches: "id" is 0, "packageJobId" is 1, "brands" is 2,
     * and so on through "brandsAvailable" at 7. Inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "packageJobId", "brands", "parentPartTypeId",
            "platformId", "partTypeId", "description", "brandsAvailable")

    /**
     * Shared by id and packageJobId, so both must be JSON numbers that fit a Long.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Serves both brands and brandsAvailable, so each must be a JSON array of PackageTypeBrand
     * objects, and equal elements collapse into one.
     */
    private val setAdapter: JsonAdapter<Set<PackageTypeBrand>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java, PackageTypeBrand::class.java),
                    emptySet(), "brands")

    /**
     * Shared by parentPartTypeId, platformId and partTypeId. The reader returns a JSON number here
     * as its text, so 12 becomes "12".
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "parentPartTypeId")

    /**
     * Typed String?, so a null result is legal, and description alone skips the null check on
     * read.
     */
    private val descriptionAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): PackagePartType {
        var id: Long? = null
        var packageJobId: Long? = null
        var brands: Set<PackageTypeBrand>? = null
        var parentPartTypeId: String? = null
        var platformId: String? = null
        var partTypeId: String? = null
        var description: String? = null
        var brandsAvailable: Set<PackageTypeBrand>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> packageJobId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("packageJobId", "packageJobId", reader)
                2 -> brands = setAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("brands", "brands", reader)
                3 -> parentPartTypeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("parentPartTypeId", "parentPartTypeId", reader)
                4 -> platformId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("platformId", "platformId", reader)
                5 -> partTypeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("partTypeId", "partTypeId", reader)
                // Stores null for a JSON null and leaves the local null when the key is absent, so
                // description is the only key that may be missing.
                6 -> description = descriptionAdapter.fromJson(reader)
                // Uses the same set adapter as brands, and a repeated key replaces the earlier
                // set.
                7 -> brandsAvailable = setAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("brandsAvailable", "brandsAvailable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object lacking both brands and
        // platformId reports brands first.
        return PackagePartType(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                packageJobId = packageJobId ?: throw Util.missingProperty("packageJobId", "packageJobId", reader),
                brands = brands ?: throw Util.missingProperty("brands", "brands", reader),
                parentPartTypeId = parentPartTypeId ?: throw Util.missingProperty("parentPartTypeId", "parentPartTypeId", reader),
                platformId = platformId ?: throw Util.missingProperty("platformId", "platformId", reader),
                partTypeId = partTypeId ?: throw Util.missingProperty("partTypeId", "partTypeId", reader),
                description = description,
                brandsAvailable = brandsAvailable ?: throw Util.missingProperty("brandsAvailable", "brandsAvailable", reader)
        )
    }

    /**
     * A null PackagePartType is rejected outright, so nullSafe is required to write nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value: PackagePartType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("packageJobId")
        longAdapter.toJson(writer, value.packageJobId)

        writer.name("brands")
        setAdapter.toJson(writer, value.brands)

        writer.name("parentPartTypeId")
        stringAdapter.toJson(writer, value.parentPartTypeId)

        writer.name("platformId")
        stringAdapter.toJson(writer, value.platformId)

        writer.name("partTypeId")
        stringAdapter.toJson(writer, value.partTypeId)

        writer.name("description")
        // A null description is passed to the nullable adapter instead of being skipped, so the
        // key name is always handed to the writer.
        descriptionAdapter.toJson(writer, value.description)

        writer.name("brandsAvailable")
        setAdapter.toJson(writer, value.brandsAvailable)

        writer.endObject()
    }

    /**
     * 37 is the exact label length: 21 prefix characters, 15 for PackagePartType and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PackagePartType").append(')')
    }
}
