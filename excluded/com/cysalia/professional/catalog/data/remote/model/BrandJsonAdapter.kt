/*
 * Maps Brand to and from a JSON object. The constructor resolves the child adapters from the given
 * Moshi once. fromJson reads keys in any order, matching each against options by index, and builds
 * Brand only after the object closes, so all three keys must be present and non-null. toJson
 * writes the same three keys in a fixed order.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.cysalia.professional.common.data.remote.model.AssetUri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * // GENERATED CLASS - DO NOT MODIFY!
 * @JsonClass(generateAdapter = true)
 * data class Brand (
 *   val brandCode: String,
 *   val name: String,
 *   val logoUri: AssetUri
 * )
 * ```
 */
public class BrandJsonAdapter(moshi: Moshi) : JsonAdapter<Brand>() {
  /**
   * Index order here must match the when branches in fromJson: brandCode is 0, name 1, logoUri 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandCode", "name", "logoUri")

  /**
   * Shared by brandCode and name; the last argument only labels the lookup for error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brandCode")

  private val assetUriAdapter: JsonAdapter<AssetUri> = moshi.adapter(AssetUri::class.java,
      emptySet(), "logoUri")

  public override fun fromJson(reader: JsonReader): Brand {
    var brandCode: String? = null
    var name: String? = null
    var logoUri: AssetUri? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws instead of being stored; a repeated key overwrites the earlier value.
        0 -> brandCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandCode",
            "brandCode", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> logoUri = assetUriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUri",
            "logoUri", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A key never seen leaves its local null, so building Brand below throws missingProperty; for
    // example, an object with only brandCode and name fails on logoUri.
    reader.endObject()
    return Brand(
        brandCode = brandCode ?: throw Util.missingProperty("brandCode", "brandCode", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        logoUri = logoUri ?: throw Util.missingProperty("logoUri", "logoUri", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Brand?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brandCode")
    stringAdapter.toJson(writer, value_.brandCode)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("logoUri")
    assetUriAdapter.toJson(writer, value_.logoUri)
    writer.endObject()
  }

  /**
   * Capacity 27 is the exact length: 21 for the prefix, 5 for Brand and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Brand").append(')') }
}
