/*
 * Maps NoteUser to and from a JSON object with the keys firstName, lastName and loginName. Reading
 * never throws for a missing or null key. Each absent key leaves its local at null, and the model
 * is built from whatever was found. Unknown keys are skipped. Writing hands each of the three
 * values, null included, to the same string adapter in a fixed order.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see NoteUser
 */
@Suppress("unused")
class NoteUserJsonAdapter(moshi: Moshi) : JsonAdapter<NoteUser>() {

    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "loginName")

    /**
     * One String adapter serves all three keys. The field name given is the first key's, yet the
     * same instance also reads and writes lastName and loginName.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): NoteUser {
        var firstName: String? = null
        var lastName: String? = null
        var loginName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check: the string adapter's result, null included, is stored as
                // is, and a repeated key replaces the earlier value.
                0 -> firstName = stringAdapter.fromJson(reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                2 -> loginName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared stay null, so {} yields a NoteUser whose three names are all
        // null.
        return NoteUser(
                firstName = firstName,
                lastName = lastName,
                loginName = loginName
        )
    }

    /**
     * A null NoteUser throws even though its fields may be null, because only the object itself is
     * checked here.
     */
    override fun toJson(writer: JsonWriter, value: NoteUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)

        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)

        writer.name("loginName")
        stringAdapter.toJson(writer, value.loginName)

        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("NoteUser").append(')')
    }
}
