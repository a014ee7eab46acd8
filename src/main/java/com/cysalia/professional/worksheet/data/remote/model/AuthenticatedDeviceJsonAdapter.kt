/*
 * Converts AuthenticatedDevice to and from a four-key JSON object. fromJson collects each
 * recognised key into a nullable local through one of three adapters and skips unknown keys. It
 * builds the device only when all four keys were present and non-null. toJson writes id,
 * mobileIdentifier, mobilePlatform and active in that order.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticatedDeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticatedDevice>() {
    /**
     * Positions 0 to 3 correspond to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "mobileIdentifier",
            "mobilePlatform", "active")

    /**
     * Reads id as a primitive long, so a fractional number such as 1.5 cannot be read and throws.
     */
    private val idAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * One String adapter serves both mobileIdentifier and mobilePlatform; its label matters only
     * for lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "mobileIdentifier")

    private val activeAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "active")

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticatedDevice)"

    override fun fromJson(reader: JsonReader): AuthenticatedDevice {
        // Locals start null so that a missing key can be told apart from real values such as id 0
        // or active false.
        var id: Long? = null
        var mobileIdentifier: String? = null
        var mobilePlatform: String? = null
        var active: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id =
                        idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> mobileIdentifier =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobileIdentifier", "mobileIdentifier", reader)
                // Duplicate keys overwrite: with two mobilePlatform keys, the last one wins.
                2 -> mobilePlatform =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobilePlatform", "mobilePlatform", reader)
                3 -> active =
                        activeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("active", "active", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":7,"mobileIdentifier":"m","active":true}, the check on mobilePlatform throws
        // missingProperty.
        return AuthenticatedDevice(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            mobileIdentifier = mobileIdentifier ?: throw Util.missingProperty("mobileIdentifier",
                    "mobileIdentifier", reader),
            mobilePlatform = mobilePlatform ?: throw Util.missingProperty("mobilePlatform",
                    "mobilePlatform", reader),
            active = active ?: throw Util.missingProperty("active", "active", reader)
        )
    }

    /**
     * Keys are written in a fixed order whatever the input order was, so a parse-then-write round
     * trip may reorder keys and drops unknown ones.
     */
    override fun toJson(writer: JsonWriter, value_: AuthenticatedDevice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("mobileIdentifier")
        stringAdapter.toJson(writer, value_.mobileIdentifier)
        writer.name("mobilePlatform")
        stringAdapter.toJson(writer, value_.mobilePlatform)
        writer.name("active")
        activeAdapter.toJson(writer, value_.active)
        writer.endObject()
    }
}
