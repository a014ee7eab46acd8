package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * // GENERATED CLASS - DO NOT MODIFY!
 * @JsonClass(generateAdapter = true)
 * data class BrandFacet (
 *   var manufacturerName: String? = null,
 *   var brandName: String? = null,
 *   var displayName: String? = null
 * )
 * ```
 */
public class BrandFacetJsonAdapter(moshi: Moshi) : JsonAdapter<BrandFacet>() {
  /**
   * The order of these names fixes the indices matched in fromJson; reordering them breaks the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("manufacturerName", "brandName",
      "displayName")

  /**
   * One String adapter serves all three fields because they share the same type and no qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "manufacturerName")

  /**
   * Every property is nullable: a JSON null or an absent key yields null.
   */
  public override fun fromJson(reader: JsonReader): BrandFacet {
    var manufacturerName: String? = null
    var brandName: String? = null
    var displayName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        // A present key with a JSON null value is stored as null.
        0 -> manufacturerName = stringAdapter.fromJson(reader)
        1 -> brandName = stringAdapter.fromJson(reader)
        2 -> displayName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their whole value, so extra server fields do not fail
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen in the object keeps its default, null.
    return BrandFacet(
        manufacturerName = manufacturerName,
        brandName = brandName,
        displayName = displayName
    )
  }

  /**
   * Null fields are passed to the String adapter as they are; the top-level value itself must not
   * be null.
   */
  public override fun toJson(writer: JsonWriter, value_: BrandFacet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("manufacturerName")
    stringAdapter.toJson(writer, value_.manufacturerName)
    writer.name("brandName")
    stringAdapter.toJson(writer, value_.brandName)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }

  /**
   * The capacity of 32 matches the length of the returned text.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BrandFacet").append(')') }
}
