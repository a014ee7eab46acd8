/*
 * Converts Store to and from JSON objects with Moshi, and each JSON key has the same name as the
 * Store property it fills. Reading walks the object once and routes each key through a shared
 * option table to the adapter for its type. It holds every value in a nullable local until the
 * object ends, then checks the required ones and builds a Store. Writing emits all 24 keys in a
 * fixed order. The five delegate adapters are resolved once, when this adapter is built from the
 * Moshi instance, and both directions reuse them.
 */
package com.cysalia.professional.worksheet.data.remote.model

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Apart from the delegate adapters fixed at construction it keeps no state, and each fromJson call
 * holds its partial values in locals.
 */
internal class StoreJsonAdapter(moshi: Moshi) : JsonAdapter<Store>() {
    /**
     * The index of each key here is the number the when branch in fromJson matches on, so
     * storeNumber is 0 and displayName is 23. Inserting or reordering a key shifts every branch
     * after it. The prepared table lets selectName match keys without building a String for each
     * one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeNumber",
            "name", "address", "addressSecondary", "shortAddress", "county", "city",
            "displayCity", "state", "postalCode", "primaryPhoneNumber",
            "professionalPhoneNumber", "hubAttachedToStore", "primarySupplier", "latitude",
            "longitude", "closed", "timezoneOffset", "district", "region", "division",
            "hasDeliveryFleetManagement", "storePhone", "displayName")

    /**
     * One Int adapter backs storeNumber, hubAttachedToStore, primarySupplier, timezoneOffset,
     * district, region and division; the name passed here is only that of the first property using
     * it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "storeNumber")

    /**
     * Serves every required String property; the separate nullable adapter below exists because
     * Kotlin keeps String and String? as distinct types.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    /**
     * Used for shortAddress, displayCity and professionalPhoneNumber, the three nullable String
     * properties, whose values are stored without any null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "shortAddress")

    /**
     * Latitude and longitude share this one adapter.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "latitude")

    /**
     * Shared by closed and hasDeliveryFleetManagement.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "closed")

    /**
     * Reads one JSON object into a Store in a single pass. A required key holding a JSON null
     * fails as soon as it is read. A required key that never appears fails only after the whole
     * object has been consumed. When a key repeats, the later value overwrites the earlier one,
     * and keys not in options are discarded, so extra fields do not break parsing.
     */
    override fun fromJson(reader: JsonReader): Store? {
        // Throws if the next token is not the start of an object, so a top-level array or
        // primitive never reaches the loop.
        reader.beginObject()
        // Every property starts as null so that, after the loop, null means the key was absent; a
        // JSON null for a required key never gets that far because its branch throws first.
        var storeNumber_: Int?
        storeNumber_ = null
        var name_: String?
        name_ = null
        var address_: String?
        address_ = null
        var addressSecondary_: String?
        addressSecondary_ = null
        var shortAddress_: String?
        shortAddress_ = null
        var county_: String?
        county_ = null
        var city_: String?
        city_ = null
        var displayCity_: String?
        displayCity_ = null
        var state_: String?
        state_ = null
        var postalCode_: String?
        postalCode_ = null
        var primaryPhoneNumber_: String?
        primaryPhoneNumber_ = null
        var professionalPhoneNumber_: String?
        professionalPhoneNumber_ = null
        var hubAttachedToStore_: Int?
        hubAttachedToStore_ = null
        var primarySupplier_: Int?
        primarySupplier_ = null
        var latitude_: BigDecimal?
        latitude_ = null
        var longitude_: BigDecimal?
        longitude_ = null
        var closed_: Boolean?
        closed_ = null
        var timezoneOffset_: Int?
        timezoneOffset_ = null
        var district_: Int?
        district_ = null
        var region_: Int?
        region_ = null
        var division_: Int?
        division_ = null
        var hasDeliveryFleetManagement_: Boolean?
        hasDeliveryFleetManagement_ = null
        var storePhone_: String?
        storePhone_ = null
        var displayName_: String?
        displayName_ = null
        // hasNext turns false at the closing brace, once every name-value pair has been consumed.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed; for
            // example the key "region" yields 19, and any unlisted key goes to the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    storeNumber_ = intAdapter.fromJson(reader)
                    // A null from the delegate becomes an error naming the property and the JSON
                    // key (the same string here) together with the reader's path, instead of
                    // reaching the non-null constructor parameter.
                    if (storeNumber_ == null) {
                        throw unexpectedNull("storeNumber", "storeNumber", reader)
                    }
                }
                1 -> {
                    name_ = stringAdapter.fromJson(reader)
                    if (name_ == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    address_ = stringAdapter.fromJson(reader)
                    if (address_ == null) {
                        throw unexpectedNull("address", "address", reader)
                    }
                }
                3 -> {
                    addressSecondary_ = stringAdapter.fromJson(reader)
                    if (addressSecondary_ == null) {
                        throw unexpectedNull("addressSecondary", "addressSecondary", reader)
                    }
                }
                // Nullable properties take whatever the adapter returns, so an explicit JSON null
                // and an absent key both leave the value null.
                4 -> shortAddress_ = nullableStringAdapter.fromJson(reader)
                5 -> {
                    county_ = stringAdapter.fromJson(reader)
                    if (county_ == null) {
                        throw unexpectedNull("county", "county", reader)
                    }
                }
                6 -> {
                    city_ = stringAdapter.fromJson(reader)
                    if (city_ == null) {
                        throw unexpectedNull("city", "city", reader)
                    }
                }
                7 -> displayCity_ = nullableStringAdapter.fromJson(reader)
                8 -> {
                    state_ = stringAdapter.fromJson(reader)
                    if (state_ == null) {
                        throw unexpectedNull("state", "state", reader)
                    }
                }
                9 -> {
                    postalCode_ = stringAdapter.fromJson(reader)
                    if (postalCode_ == null) {
                        throw unexpectedNull("postalCode", "postalCode", reader)
                    }
                }
                10 -> {
                    primaryPhoneNumber_ = stringAdapter.fromJson(reader)
                    if (primaryPhoneNumber_ == null) {
                        throw unexpectedNull("primaryPhoneNumber", "primaryPhoneNumber",
                                reader)
                    }
                }
                11 -> professionalPhoneNumber_ = nullableStringAdapter.fromJson(reader)
                12 -> {
                    hubAttachedToStore_ = intAdapter.fromJson(reader)
                    if (hubAttachedToStore_ == null) {
                        throw unexpectedNull("hubAttachedToStore", "hubAttachedToStore",
                                reader)
                    }
                }
                13 -> {
                    primarySupplier_ = intAdapter.fromJson(reader)
                    if (primarySupplier_ == null) {
                        throw unexpectedNull("primarySupplier", "primarySupplier", reader)
                    }
                }
                14 -> {
                    latitude_ = bigDecimalAdapter.fromJson(reader)
                    if (latitude_ == null) {
                        throw unexpectedNull("latitude", "latitude", reader)
                    }
                }
                15 -> {
                    longitude_ = bigDecimalAdapter.fromJson(reader)
                    if (longitude_ == null) {
                        throw unexpectedNull("longitude", "longitude", reader)
                    }
                }
                16 -> {
                    closed_ = booleanAdapter.fromJson(reader)
                    if (closed_ == null) {
                        throw unexpectedNull("closed", "closed", reader)
                    }
                }
                17 -> {
                    timezoneOffset_ = intAdapter.fromJson(reader)
                    if (timezoneOffset_ == null) {
                        throw unexpectedNull("timezoneOffset", "timezoneOffset", reader)
                    }
                }
                18 -> {
                    district_ = intAdapter.fromJson(reader)
                    if (district_ == null) {
                        throw unexpectedNull("district", "district", reader)
                    }
                }
                19 -> {
                    region_ = intAdapter.fromJson(reader)
                    if (region_ == null) {
                        throw unexpectedNull("region", "region", reader)
                    }
                }
                20 -> {
                    division_ = intAdapter.fromJson(reader)
                    if (division_ == null) {
                        throw unexpectedNull("division", "division", reader)
                    }
                }
                21 -> {
                    hasDeliveryFleetManagement_ = booleanAdapter.fromJson(reader)
                    if (hasDeliveryFleetManagement_ == null) {
                        throw unexpectedNull("hasDeliveryFleetManagement",
                                "hasDeliveryFleetManagement", reader)
                    }
                }
                22 -> {
                    storePhone_ = stringAdapter.fromJson(reader)
                    if (storePhone_ == null) {
                        throw unexpectedNull("storePhone", "storePhone", reader)
                    }
                }
                23 -> {
                    displayName_ = stringAdapter.fromJson(reader)
                    if (displayName_ == null) {
                        throw unexpectedNull("displayName", "displayName", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader lands on the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; only at this point is it known which keys never appeared.
        reader.endObject()
        // The checks run in property order, so if both storeNumber and name are absent the error
        // names storeNumber; the three nullable properties are not checked. Each check also
        // smart-casts its local to a non-null type, which lets the constructor call below accept
        // it.
        if (storeNumber_ == null) {
            throw missingProperty("storeNumber", "storeNumber", reader)
        }
        if (name_ == null) {
            throw missingProperty("name", "name", reader)
        }
        if (address_ == null) {
            throw missingProperty("address", "address", reader)
        }
        if (addressSecondary_ == null) {
            throw missingProperty("addressSecondary", "addressSecondary", reader)
        }
        if (county_ == null) {
            throw missingProperty("county", "county", reader)
        }
        if (city_ == null) {
            throw missingProperty("city", "city", reader)
        }
        if (state_ == null) {
            throw missingProperty("state", "state", reader)
        }
        if (postalCode_ == null) {
            throw missingProperty("postalCode", "postalCode", reader)
        }
        if (primaryPhoneNumber_ == null) {
            throw missingProperty("primaryPhoneNumber", "primaryPhoneNumber", reader)
        }
        if (hubAttachedToStore_ == null) {
            throw missingProperty("hubAttachedToStore", "hubAttachedToStore", reader)
        }
        if (primarySupplier_ == null) {
            throw missingProperty("primarySupplier", "primarySupplier", reader)
        }
        if (latitude_ == null) {
            throw missingProperty("latitude", "latitude", reader)
        }
        if (longitude_ == null) {
            throw missingProperty("longitude", "longitude", reader)
        }
        if (closed_ == null) {
            throw missingProperty("closed", "closed", reader)
        }
        if (timezoneOffset_ == null) {
            throw missingProperty("timezoneOffset", "timezoneOffset", reader)
        }
        if (district_ == null) {
            throw missingProperty("district", "district", reader)
        }
        if (region_ == null) {
            throw missingProperty("region", "region", reader)
        }
        if (division_ == null) {
            throw missingProperty("division", "division", reader)
        }
        if (hasDeliveryFleetManagement_ == null) {
            throw missingProperty("hasDeliveryFleetManagement", "hasDeliveryFleetManagement",
                    reader)
        }
        if (storePhone_ == null) {
            throw missingProperty("storePhone", "storePhone", reader)
        }
        if (displayName_ == null) {
            throw missingProperty("displayName", "displayName", reader)
        }
        // Named arguments tie each local to its property whatever the constructor's parameter
        // order is.
        return Store(
                storeNumber = storeNumber_,
                name = name_,
                address = address_,
                addressSecondary = addressSecondary_,
                shortAddress = shortAddress_,
                county = county_,
                city = city_,
                displayCity = displayCity_,
                state = state_,
                postalCode = postalCode_,
                primaryPhoneNumber = primaryPhoneNumber_,
                professionalPhoneNumber = professionalPhoneNumber_,
                hubAttachedToStore = hubAttachedToStore_,
                primarySupplier = primarySupplier_,
                latitude = latitude_,
                longitude = longitude_,
                closed = closed_,
                timezoneOffset = timezoneOffset_,
                district = district_,
                region = region_,
                division = division_,
                hasDeliveryFleetManagement = hasDeliveryFleetManagement_,
                storePhone = storePhone_,
                displayName = displayName_)
    }

    /**
     * Writes every property under the same key fromJson reads, in declaration order, so a written
     * Store reads back to an equal one. A null Store is refused instead of being written as a JSON
     * null; wrapping the adapter with nullSafe handles that case.
     */
    override fun toJson(writer: JsonWriter, value_: Store?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeNumber")
        intAdapter.toJson(writer, value_.storeNumber)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("addressSecondary")
        stringAdapter.toJson(writer, value_.addressSecondary)
        writer.name("shortAddress")
        // For a null shortAddress this writes a JSON null, and the writer's serializeNulls setting
        // decides whether the key then appears in the output at all; the same holds for
        // displayCity and professionalPhoneNumber.
        nullableStringAdapter.toJson(writer, value_.shortAddress)
        writer.name("county")
        stringAdapter.toJson(writer, value_.county)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("displayCity")
        nullableStringAdapter.toJson(writer, value_.displayCity)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("primaryPhoneNumber")
        stringAdapter.toJson(writer, value_.primaryPhoneNumber)
        writer.name("professionalPhoneNumber")
        nullableStringAdapter.toJson(writer, value_.professionalPhoneNumber)
        writer.name("hubAttachedToStore")
        intAdapter.toJson(writer, value_.hubAttachedToStore)
        writer.name("primarySupplier")
        intAdapter.toJson(writer, value_.primarySupplier)
        writer.name("latitude")
        bigDecimalAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        bigDecimalAdapter.toJson(writer, value_.longitude)
        writer.name("closed")
        booleanAdapter.toJson(writer, value_.closed)
        writer.name("timezoneOffset")
        intAdapter.toJson(writer, value_.timezoneOffset)
        writer.name("district")
        intAdapter.toJson(writer, value_.district)
        writer.name("region")
        intAdapter.toJson(writer, value_.region)
        writer.name("division")
        intAdapter.toJson(writer, value_.division)
        writer.name("hasDeliveryFleetManagement")
        booleanAdapter.toJson(writer, value_.hasDeliveryFleetManagement)
        writer.name("storePhone")
        stringAdapter.toJson(writer, value_.storePhone)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 27 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 5 for "Store" and 1 for the closing parenthesis.
        return buildString(27) {
                append("GeneratedJsonAdapter(").append("Store").append(')')
            }
    }
}
