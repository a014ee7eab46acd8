/*
 * Converts ShopRequestNote objects to and from JSON objects with Moshi. Moshi finds this class by
 * name because ShopRequestNote carries the @JsonClass marker, and that is how each element of a
 * ShopRequest's notes list is read. Reading matches six keys through a name table, keeps each
 * value in a nullable local and skips unknown keys. The note is built only after the object
 * closes, so an explicit null fails at its key and an absent key fails afterwards. Writing emits
 * all six properties in table order through adapters shared by type.
 */
package com.cysalia.professional.worksheet.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Uses the Moshi instance only to resolve the NoteUser, Date, Long, String and Boolean adapters at
 * construction.
 */
class ShopRequestNoteJsonAdapter constructor(moshi: Moshi) : JsonAdapter<ShopRequestNote>() {
    /**
     * Branch numbers in fromJson are positions in this list, so reordering names changes which
     * property a key fills; "internal" at position 4 sets internal.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "text",
        "createdByUser",
        "createDateTime",
        "internal",
        "shopRequestId"
    )

    /**
     * Shared by id and shopRequestId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * NoteUser decoding and encoding are left entirely to Moshi's adapter for that type.
     */
    private val createdByUserAdapter: JsonAdapter<NoteUser> = moshi.adapter(NoteUser::class.java, emptySet(), "createdByUser")
    /**
     * Requires a Date adapter registered on the Moshi instance, since java.util.Date has none
     * built in.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createDateTime")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "internal")

    override fun fromJson(reader: JsonReader): ShopRequestNote {
        // Null locals mark keys not yet seen; a key given twice keeps its last value.
        var id: Long? = null
        var text: String? = null
        var createdByUser: NoteUser? = null
        var createDateTime: Date? = null
        var internal: Boolean? = null
        var shopRequestId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> createdByUser = createdByUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdByUser", "createdByUser", reader)
                3 -> createDateTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createDateTime", "createDateTime", reader)
                // Errors for this key use internal_ as the property label, while the JSON key
                // remains internal.
                4 -> internal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internal_", "internal", reader)
                5 -> shopRequestId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopRequestId", "shopRequestId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be skipped to keep the reader aligned on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All six keys are required, and the first absent one in this argument order is reported;
        // a note missing both text and internal fails on text.
        return ShopRequestNote(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            createdByUser = createdByUser ?: throw Util.missingProperty("createdByUser", "createdByUser", reader),
            createDateTime = createDateTime ?: throw Util.missingProperty("createDateTime", "createDateTime", reader),
            internal = internal ?: throw Util.missingProperty("internal_", "internal", reader),
            shopRequestId = shopRequestId ?: throw Util.missingProperty("shopRequestId", "shopRequestId", reader)
        )
    }

    /**
     * Refuses null instead of writing JSON null; callers wrap the adapter with nullSafe() to
     * handle nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: ShopRequestNote?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all six keys in the options order, although fromJson does not rely on that
        // order.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("createdByUser")
        // Uses the same NoteUser adapter that fromJson reads with, so the nested user has the same
        // shape in both directions.
        createdByUserAdapter.toJson(writer, value_.createdByUser)
        writer.name("createDateTime")
        dateAdapter.toJson(writer, value_.createDateTime)
        writer.name("internal")
        booleanAdapter.toJson(writer, value_.internal)
        writer.name("shopRequestId")
        longAdapter.toJson(writer, value_.shopRequestId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model, used when the adapter is turned into a string.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ShopRequestNote)"
    }
}
