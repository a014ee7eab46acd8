/*
 * Converts CompleteCrossSell to and from a JSON object with five keys. Child adapters for the two
 * lists and the flags are resolved from Moshi once, in the constructor. fromJson fills nullable
 * locals as keys arrive in any order, then builds the object, throwing if any key was absent or
 * null. toJson writes all five keys in declaration order.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * // GENERATED CLASS - DO NOT MODIFY!
 * @JsonClass(generateAdapter = true)
 * data class CompleteCrossSell (
 *   val completeProducts: List<CompleteProduct>,
 *   val partTypes: List<PartType>,
 *   val hasProducts: Boolean,
 *   val hasPartTypes: Boolean,
 *   val hasItems: Boolean
 * )
 * ```
 */
public class CompleteCrossSellJsonAdapter(moshi: Moshi) : JsonAdapter<CompleteCrossSell>() {
  /**
   * Positions 0 to 4 here are the branch numbers in fromJson, so inserting or reordering a name
   * shifts which field each value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("completeProducts", "partTypes",
      "hasProducts", "hasPartTypes", "hasItems")

  /**
   * Built from a parameterized List type so that the CompleteProduct element adapter is used for
   * each item.
   */
  private val listOfCompleteProductAdapter: JsonAdapter<List<CompleteProduct>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompleteProduct::class.java),
      emptySet(), "completeProducts")

  private val listOfPartTypeAdapter: JsonAdapter<List<PartType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PartType::class.java), emptySet(),
      "partTypes")

  /**
   * Built for the primitive boolean type and shared by all three flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasProducts")

  public override fun fromJson(reader: JsonReader): CompleteCrossSell {
    var completeProducts: List<CompleteProduct>? = null
    var partTypes: List<PartType>? = null
    // Boolean? rather than Boolean lets an absent flag be told apart from false, so a missing
    // hasProducts throws instead of defaulting.
    var hasProducts: Boolean? = null
    var hasPartTypes: Boolean? = null
    var hasItems: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any key throws unexpectedNull; an empty array is accepted and
        // yields an empty list.
        0 -> completeProducts = listOfCompleteProductAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("completeProducts", "completeProducts", reader)
        1 -> partTypes = listOfPartTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partTypes",
            "partTypes", reader)
        2 -> hasProducts = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasProducts",
            "hasProducts", reader)
        3 -> hasPartTypes = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPartTypes",
            "hasPartTypes", reader)
        4 -> hasItems = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasItems",
            "hasItems", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the checks, so a missing key is reported only after the whole object
    // has been consumed.
    reader.endObject()
    return CompleteCrossSell(
        completeProducts = completeProducts ?: throw Util.missingProperty("completeProducts",
            "completeProducts", reader),
        partTypes = partTypes ?: throw Util.missingProperty("partTypes", "partTypes", reader),
        hasProducts = hasProducts ?: throw Util.missingProperty("hasProducts", "hasProducts",
            reader),
        hasPartTypes = hasPartTypes ?: throw Util.missingProperty("hasPartTypes", "hasPartTypes",
            reader),
        hasItems = hasItems ?: throw Util.missingProperty("hasItems", "hasItems", reader)
    )
  }

  /**
   * A null value throws; wrapping this adapter with nullSafe() is what writes JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: CompleteCrossSell?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("completeProducts")
    listOfCompleteProductAdapter.toJson(writer, value_.completeProducts)
    writer.name("partTypes")
    listOfPartTypeAdapter.toJson(writer, value_.partTypes)
    writer.name("hasProducts")
    booleanAdapter.toJson(writer, value_.hasProducts)
    writer.name("hasPartTypes")
    booleanAdapter.toJson(writer, value_.hasPartTypes)
    writer.name("hasItems")
    booleanAdapter.toJson(writer, value_.hasItems)
    writer.endObject()
  }

  /**
   * Capacity 39 is 21 for the prefix, 17 for CompleteCrossSell and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CompleteCrossSell").append(')') }
}
