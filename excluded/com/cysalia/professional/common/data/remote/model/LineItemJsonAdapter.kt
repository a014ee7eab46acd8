/*
 * Converts LineItem to and from a JSON object with Moshi. fromJson matches each name against the
 * options table, keeps each value in a local, and builds the LineItem once the object closes.
 * toJson writes the three fields back in a fixed order.
 */
package com.cysalia.professional.common.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LineItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LineItem>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "productKey",
      "qtyRequested",
      "lineNumber",
  )

  private val productKeyAdapter: JsonAdapter<ESProductKey?> =
      moshi.adapter(ESProductKey::class.java, emptySet(), "productKey")

  /**
   * One adapter serves both qtyRequested and lineNumber; the name passed is only the field label
   * Moshi uses.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "qtyRequested")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("LineItem").append(')')
    }

  override fun fromJson(reader: JsonReader): LineItem {
    var productKey: ESProductKey? = null
    var qtyRequested: Int? = null
    var lineNumber: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productKey = productKeyAdapter.fromJson(reader)
        1 -> qtyRequested = integerAdapter.fromJson(reader)
        2 -> lineNumber = integerAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Every field is nullable, so an empty object or explicit nulls both give LineItem(null, null,
    // null); a repeated name keeps its last value.
    reader.endObject()
    return LineItem(
        productKey = productKey,
        qtyRequested = qtyRequested,
        lineNumber = lineNumber,
    )
  }

  override fun toJson(writer: JsonWriter, value: LineItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productKey")
    productKeyAdapter.toJson(writer, value.productKey)
    writer.name("qtyRequested")
    integerAdapter.toJson(writer, value.qtyRequested)
    writer.name("lineNumber")
    integerAdapter.toJson(writer, value.lineNumber)
    writer.endObject()
  }

}
