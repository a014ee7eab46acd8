/*
 * Maps PartTypeNodeProxy to and from JSON through Moshi, with delegate adapters looked up once in
 * the constructor. Adapters are shared across properties of the same type: one String adapter
 * serves the three required ids, a nullable one serves description and lookupPartTypeId, and one
 * Boolean adapter serves packageJob and kits. fromJson buffers every key into a local variable and
 * then checks the six required properties; the five nullable ones may be null or absent.
 * resolvedPartTypes is read through the adapter Moshi finds for PartTypeNodeProxy, so nested nodes
 * are parsed the same way to any depth.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import enums.RequiredVehicleData

class PartTypeNodeProxyJsonAdapter(moshi: Moshi) : JsonAdapter<PartTypeNodeProxy>() {
    /**
     * Index order must match the when branches, from 0 for description through 10 for
     * packageJobId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description",
        "parentPartTypeId", "partTypeId", "requiredVehicleData", "resolvedPartTypes", "brands",
        "platformId", "lookupPartTypeId", "packageJob", "kits", "packageJobId")

    /**
     * This is the same String lookup as stringAdapter; only the declared Kotlin type differs, so a
     * JSON null is kept here but rejected wherever stringAdapter is used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "parentPartTypeId")

    private val requiredVehicleDataAdapter: JsonAdapter<RequiredVehicleData?> =
        moshi.adapter<RequiredVehicleData?>(RequiredVehicleData::class.java, emptySet(),
            "requiredVehicleData")

    /**
     * The element type is this same class, so each child node goes through the PartTypeNodeProxy
     * adapter and may hold its own resolvedPartTypes.
     */
    private val resolvedPartTypesAdapter: JsonAdapter<Set<PartTypeNodeProxy>?> =
        moshi.adapter(Types.newParameterizedType(Set::class.java,
            PartTypeNodeProxy::class.java), emptySet(), "resolvedPartTypes")

    private val brandsAdapter: JsonAdapter<Set<Brand>> = moshi.adapter(Types.newParameterizedType(Set::class.java,
        Brand::class.java), emptySet(), "brands")

    /**
     * A primitive boolean lookup, shared by packageJob and kits.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "packageJob")

    /**
     * Uses the boxed Long type, so a JSON null reads as a null packageJobId.
     */
    private val packageJobIdAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
        "packageJobId")

    /**
     * For example,
     * {"parentPartTypeId":"1","partTypeId":"2","brands":[],"platformId":"p","packageJob":false,"kits":true}
     * succeeds with all five nullable properties null. Dropping kits makes it fail at the
     * constructor call with a missing-property error.
     */
    override fun fromJson(reader: JsonReader): PartTypeNodeProxy {
        var description: String? = null
        var parentPartTypeId: String? = null
        var partTypeId: String? = null
        var requiredVehicleData: RequiredVehicleData? = null
        var resolvedPartTypes: Set<PartTypeNodeProxy>? = null
        var brands: Set<Brand>? = null
        var platformId: String? = null
        var lookupPartTypeId: String? = null
        var packageJob: Boolean? = null
        var kits: Boolean? = null
        var packageJobId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Nullable properties take the adapter's result as it is, including an explicit
                // null; a repeated key overwrites the earlier value.
                0 -> description = this.nullableStringAdapter.fromJson(reader)
                // The required ids share stringAdapter and reject an explicit null at the key
                // where it appears.
                1 -> parentPartTypeId = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("parentPartTypeId",
                        "parentPartTypeId", reader)
                2 -> partTypeId = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("partTypeId", "partTypeId", reader)
                3 -> requiredVehicleData = this.requiredVehicleDataAdapter.fromJson(reader)
                4 -> resolvedPartTypes = this.resolvedPartTypesAdapter.fromJson(reader)
                5 -> brands = this.brandsAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("brands", "brands", reader)
                6 -> platformId = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("platformId", "platformId", reader)
                7 -> lookupPartTypeId = this.nullableStringAdapter.fromJson(reader)
                8 -> packageJob = this.booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("packageJob", "packageJob", reader)
                9 -> kits = this.booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("kits",
                        "kits", reader)
                10 -> packageJobId = this.packageJobIdAdapter.fromJson(reader)
            }
        }
        // The required checks run after endObject and in argument order, so the error names the
        // first absent required key in the constructor call.
        reader.endObject()
        return PartTypeNodeProxy(
            description = description,
            parentPartTypeId = parentPartTypeId ?: throw Util.missingProperty("parentPartTypeId",
                "parentPartTypeId", reader),
            partTypeId = partTypeId ?: throw Util.missingProperty("partTypeId", "partTypeId", reader),
            requiredVehicleData = requiredVehicleData,
            resolvedPartTypes = resolvedPartTypes,
            brands = brands ?: throw Util.missingProperty("brands", "brands", reader),
            platformId = platformId ?: throw Util.missingProperty("platformId", "platformId", reader),
            lookupPartTypeId = lookupPartTypeId,
            packageJob = packageJob ?: throw Util.missingProperty("packageJob",
                "packageJob", reader),
            kits = kits ?: throw Util.missingProperty("kits", "kits", reader),
            packageJobId = packageJobId
        )
    }

    /**
     * Writes all eleven keys in options order. Nullable properties go through adapters that accept
     * null, and a null node itself throws unless this adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PartTypeNodeProxy?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("parentPartTypeId")
        this.stringAdapter.toJson(writer, value.parentPartTypeId)
        writer.name("partTypeId")
        this.stringAdapter.toJson(writer, value.partTypeId)
        writer.name("requiredVehicleData")
        this.requiredVehicleDataAdapter.toJson(writer, value.requiredVehicleData)
        writer.name("resolvedPartTypes")
        // Recurses into child nodes through the same adapter that is used when reading.
        this.resolvedPartTypesAdapter.toJson(writer, value.resolvedPartTypes)
        writer.name("brands")
        this.brandsAdapter.toJson(writer, value.brands)
        writer.name("platformId")
        this.stringAdapter.toJson(writer, value.platformId)
        writer.name("lookupPartTypeId")
        this.nullableStringAdapter.toJson(writer, value.lookupPartTypeId)
        writer.name("packageJob")
        this.booleanAdapter.toJson(writer, value.packageJob)
        writer.name("kits")
        this.booleanAdapter.toJson(writer, value.kits)
        writer.name("packageJobId")
        this.packageJobIdAdapter.toJson(writer, value.packageJobId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PartTypeNodeProxy)"
    }
}
