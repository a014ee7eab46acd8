/*
 * Converts between JSON objects and ShopCustomerInfo with Moshi's streaming reader and writer. The
 * constructor fetches one delegate adapter per value type from the given Moshi, and both
 * directions route each property through them. Reading gathers properties into local nullables in
 * any key order and builds the instance only after endObject. So absent required keys surface at
 * the end, while explicit nulls fail as soon as they are read. Writing emits all nine keys in a
 * fixed order.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.cysalia.professional.common.data.remote.model.Address

import java.util.Date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * This class can turn JSON into a [ShopCustomerInfo] and vice versa.
 */
class ShopCustomerInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShopCustomerInfo>() {
    /**
     * Indexes here must match the branches in fromJson, because selectName returns the position of
     * a matched key; reordering or inserting a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "firstName",
        "lastName",
        "homePhone",
        "officePhone",
        "mobilePhone",
        "emailAddress",
        "address",
        "lastUsedDateTime"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, emptySet(), "id")
    /**
     * Shared by firstName, lastName, homePhone and emailAddress; the null checks for these fields
     * are done in fromJson, not in the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "firstName"
    )

    /**
     * Same String lookup as stringAdapter; these two fields differ only in that fromJson accepts a
     * null result for them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "officePhone"
    )

    private val addressAdapter: JsonAdapter<Address> =
        moshi.adapter(Address::class.java, emptySet(), "address")

    /**
     * Depends on the Moshi instance being able to supply a Date adapter; the JSON form of the date
     * is whatever that adapter uses.
     */
    private val dateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "lastUsedDateTime")

    override fun fromJson(reader: JsonReader): ShopCustomerInfo {
        reader.beginObject()

        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var homePhone: String? = null
        var officePhone: String? = null
        var mobilePhone: String? = null
        var emailAddress: String? = null
        var address: Address? = null
        var lastUsedDateTime: Date? = null
        // An unrecognised key returns -1 without consuming the name, so both the name and its
        // value must be skipped to keep the reader aligned; a repeated key simply overwrites the
        // earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required field fails here with unexpectedNull, while an absent
                // key is caught later by missingProperty.
                0 -> id =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )

                1 -> firstName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstName", "firstName", reader
                    )

                2 -> lastName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastName", "lastName", reader
                    )

                3 -> homePhone =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "homePhone", "homePhone", reader
                    )

                4 -> officePhone =
                    nullableStringAdapter.fromJson(reader)

                5 -> mobilePhone =
                    nullableStringAdapter.fromJson(reader)

                6 -> emailAddress =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "emailAddress", "emailAddress", reader
                    )

                7 -> address =
                    addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address", "address", reader
                    )

                8 ->
                    lastUsedDateTime = dateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Each required property still unset after the loop throws missingProperty; an object
        // lacking only emailAddress passes the first four checks and fails there.
        return ShopCustomerInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName ?: throw Util.missingProperty(
                "firstName", "firstName", reader
            ),
            lastName = lastName ?: throw Util.missingProperty(
                "lastName", "lastName", reader
            ),
            homePhone = homePhone ?: throw Util.missingProperty(
                "homePhone", "homePhone", reader
            ),
            officePhone = officePhone,
            mobilePhone = mobilePhone,
            emailAddress = emailAddress ?: throw Util.missingProperty(
                "emailAddress", "emailAddress", reader
            ),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            lastUsedDateTime = lastUsedDateTime
        )
    }

    override fun toJson(
        writer: JsonWriter, value: ShopCustomerInfo?
    ) {
        // Only non-null values can be written; callers needing null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("firstName")
        stringAdapter.toJson(
            writer, value.firstName
        )
        writer.name("lastName")
        stringAdapter.toJson(
            writer, value.lastName
        )
        writer.name("homePhone")
        stringAdapter.toJson(
            writer, value.homePhone
        )
        // Null phone values still have their names written; whether the name and null pair reaches
        // the output depends on the writer's serializeNulls setting.
        writer.name("officePhone")
        nullableStringAdapter.toJson(writer, value.officePhone)
        writer.name("mobilePhone")
        nullableStringAdapter.toJson(writer, value.mobilePhone)
        writer.name("emailAddress")
        stringAdapter.toJson(
            writer, value.emailAddress
        )
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("lastUsedDateTime")
        dateAdapter.toJson(
            writer, value.lastUsedDateTime
        )
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "ShopCustomerInfo" + ")"
}
