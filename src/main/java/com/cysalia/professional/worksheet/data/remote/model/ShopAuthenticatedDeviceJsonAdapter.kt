/*
 * Converts between JSON objects and ShopAuthenticatedDevice using Moshi's streaming API. Keys are
 * matched by index against the options table and collected into local nullables in any order, and
 * the instance is built only after endObject. The nested device object is read and written by
 * whatever adapter Moshi supplies for AuthenticatedDevice. All three properties are required when
 * reading.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * This class can turn JSON into a [ShopAuthenticatedDevice] and vice versa.
 */
class ShopAuthenticatedDeviceJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShopAuthenticatedDevice>() {
    /**
     * Index order here defines the case labels 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "device", "shopId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "active"
    )
    private val deviceAdapter: JsonAdapter<AuthenticatedDevice> =
        moshi.adapter(AuthenticatedDevice::class.java, emptySet(), "device")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "shopId")

    override fun fromJson(reader: JsonReader): ShopAuthenticatedDevice {
        reader.beginObject()


        var active: Boolean? = null
        var device: AuthenticatedDevice? = null
        var shopId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value are
                    // skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for any of the three keys throws unexpectedNull at once; a
                // later duplicate key would overwrite this value.
                0 -> active =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "active", "active", reader
                    )

                1 -> device =
                    deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "device", "device", reader
                    )

                2 -> shopId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shopId", "shopId", reader
                    )

            }
        }
        reader.endObject()
        // For example, {"active":true,"shopId":5} reaches here with device unset and throws
        // missingProperty for device.
        return ShopAuthenticatedDevice(
            active = active ?: throw Util.missingProperty(
                "active", "active", reader
            ), device = device ?: throw Util.missingProperty(
                "device", "device", reader
            ), shopId = shopId ?: throw Util.missingProperty(
                "shopId", "shopId", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter, value: ShopAuthenticatedDevice?
    ) {
        // Nulls are rejected; callers must wrap the adapter with nullSafe() to write one.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(
            writer, value.active
        )
        writer.name("device")
        deviceAdapter.toJson(writer, value.device)
        writer.name("shopId")
        longAdapter.toJson(writer, value.shopId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "ShopAuthenticatedDevice" + ")"
}
