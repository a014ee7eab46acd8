/*
 * Converts between JSON objects and PackageTypeBrand with Moshi's streaming API, using the same
 * read-then-construct pattern. Keys are matched through the options table in any order, collected
 * into local nullables and checked only once the object is closed. id, packagePartTypeId and
 * brandCode are required; name may be null or absent.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * This class can turn JSON into a [PackageTypeBrand] and vice versa.
 */
class PackageTypeBrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageTypeBrand>() {
    /**
     * Positions 0 to 3 are the case labels in fromJson, so the two lists must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "packagePartTypeId", "brandCode", "name")
    /**
     * One primitive long adapter serves both id and packagePartTypeId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    private val brandCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "brandCode")
    /**
     * Same String lookup as brandCodeAdapter; name is optional only because fromJson skips the
     * null check for it.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): PackageTypeBrand {
        var id: Long? = null
        var packagePartTypeId: Long? = null
        var brandCode: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys are not consumed by selectName, so the name and its value are
                    // both skipped; duplicate keys overwrite earlier values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> packagePartTypeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "packagePartTypeId", "packagePartTypeId", reader
                )
                2 -> brandCode = brandCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "brandCode", "brandCode", reader
                )
                3 -> name = nameAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key given as null has already failed with unexpectedNull; a key never seen fails here
        // with missingProperty.
        return PackageTypeBrand(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            packagePartTypeId = packagePartTypeId ?: throw Util.missingProperty(
                "packagePartTypeId", "packagePartTypeId", reader
            ),
            brandCode = brandCode ?: throw Util.missingProperty("brandCode", "brandCode", reader),
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value: PackageTypeBrand?) {
        // Null values are refused; wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("packagePartTypeId")
        longAdapter.toJson(writer, value.packagePartTypeId)

        writer.name("brandCode")
        brandCodeAdapter.toJson(writer, value.brandCode)

        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PackageTypeBrand" + ")"
    }
}
