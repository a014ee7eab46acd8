/*
 * Converts PartAvailability to and from a JSON object with Moshi, using one delegate adapter per
 * distinct field type, shared by all fields of that type. fromJson matches each name against the
 * options table, keeps the value in a nullable local, and after the object closes builds the
 * result, failing if any of the six non-null fields was absent; an explicit null for one of those
 * fails as soon as it is read. toJson writes all eighteen fields in declaration order, handing
 * each value to its adapter.
 */
package com.cysalia.professional.common.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import location.LocationType

internal class PartAvailabilityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PartAvailability>() {
  /**
   * Indexes 0 to 17 are what selectName returns and are matched by position in fromJson, so
   * reordering or inserting a name here needs the same change in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "storeNumber",
      "locationNumber",
      "locationName",
      "locationAddr1",
      "locationAddr2",
      "locationCity",
      "locationState",
      "locationZip",
      "locationCounty",
      "locationPhoneNumber",
      "locationType",
      "locationIsDefault",
      "locationPriority",
      "quantityOnHand",
      "productKey",
      "lineNumber",
      "routes",
      "lineItem",
  )

  /**
   * Shared by storeNumber, locationNumber, locationPriority and quantityOnHand, which are all
   * non-null Int; the name given is only the label Moshi uses.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "storeNumber")

  /**
   * Shared by all eight nullable address and contact strings, from locationName through
   * locationPhoneNumber.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "locationName")

  private val locationTypeAdapter: JsonAdapter<LocationType> =
      moshi.adapter(LocationType::class.java, emptySet(), "locationType")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "locationIsDefault")

  private val productKeyAdapter: JsonAdapter<ESProductKey?> =
      moshi.adapter(ESProductKey::class.java, emptySet(), "productKey")

  /**
   * A boxed Int adapter, unlike intAdapter, so lineNumber can hold null.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "lineNumber")

  /**
   * Built from a parameterized List<OppRoute> type so each array element is read with the OppRoute
   * adapter.
   */
  private val routesAdapter: JsonAdapter<List<OppRoute>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OppRoute::class.java), emptySet(),
      "routes")

  private val lineItemAdapter: JsonAdapter<LineItem> =
      moshi.adapter(LineItem::class.java, emptySet(), "lineItem")

  /**
   * Capacity 38 is the exact length: 21 for the prefix, 16 for PartAvailability, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PartAvailability").append(')')
    }

  override fun fromJson(reader: JsonReader): PartAvailability {
    // Every local starts null, even for non-null fields, so null after the loop means the name
    // never appeared.
    var storeNumber: Int? = null
    var locationNumber: Int? = null
    var locationName: String? = null
    var locationAddr1: String? = null
    var locationAddr2: String? = null
    var locationCity: String? = null
    var locationState: String? = null
    var locationZip: String? = null
    var locationCounty: String? = null
    var locationPhoneNumber: String? = null
    var locationType: LocationType? = null
    var locationIsDefault: Boolean? = null
    var locationPriority: Int? = null
    var quantityOnHand: Int? = null
    var productKey: ESProductKey? = null
    var lineNumber: Int? = null
    var routes: List<OppRoute>? = null
    var lineItem: LineItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here with the field name and reader path, rather
        // than after the loop.
        0 -> storeNumber = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("storeNumber", "storeNumber", reader)
        1 -> locationNumber = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("locationNumber", "locationNumber", reader)
        2 -> locationName = stringAdapter.fromJson(reader)
        3 -> locationAddr1 = stringAdapter.fromJson(reader)
        4 -> locationAddr2 = stringAdapter.fromJson(reader)
        5 -> locationCity = stringAdapter.fromJson(reader)
        6 -> locationState = stringAdapter.fromJson(reader)
        7 -> locationZip = stringAdapter.fromJson(reader)
        8 -> locationCounty = stringAdapter.fromJson(reader)
        9 -> locationPhoneNumber = stringAdapter.fromJson(reader)
        10 -> locationType = locationTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("locationType", "locationType", reader)
        11 -> locationIsDefault = booleanAdapter.fromJson(reader)
        12 -> locationPriority = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("locationPriority", "locationPriority", reader)
        13 -> quantityOnHand = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("quantityOnHand", "quantityOnHand", reader)
        14 -> productKey = productKeyAdapter.fromJson(reader)
        15 -> lineNumber = integerAdapter.fromJson(reader)
        // routes stays null both when the name is absent and when its value is null; an empty
        // array gives an empty list.
        16 -> routes = routesAdapter.fromJson(reader)
        // lineItem is a nested object read by the LineItem adapter; its own productKey and
        // lineNumber are read separately from the top-level fields of the same names.
        17 -> lineItem = lineItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lineItem", "lineItem", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name, so unknown
          // fields are ignored.
          reader.skipValue()
        }
      }
    }
    // A repeated name has overwritten its earlier value by now, so the last occurrence wins.
    reader.endObject()
    // Example: an object holding only storeNumber 5 throws missingProperty for locationNumber, the
    // first required field checked, before any later one.
    return PartAvailability(
        storeNumber = storeNumber ?: throw Util.missingProperty("storeNumber", "storeNumber",
            reader),
        locationNumber = locationNumber ?: throw Util.missingProperty("locationNumber",
            "locationNumber", reader),
        locationName = locationName,
        locationAddr1 = locationAddr1,
        locationAddr2 = locationAddr2,
        locationCity = locationCity,
        locationState = locationState,
        locationZip = locationZip,
        locationCounty = locationCounty,
        locationPhoneNumber = locationPhoneNumber,
        locationType = locationType ?: throw Util.missingProperty("locationType", "locationType",
            reader),
        locationIsDefault = locationIsDefault,
        locationPriority = locationPriority ?: throw Util.missingProperty("locationPriority",
            "locationPriority", reader),
        quantityOnHand = quantityOnHand ?: throw Util.missingProperty("quantityOnHand",
            "quantityOnHand", reader),
        productKey = productKey,
        lineNumber = lineNumber,
        routes = routes,
        lineItem = lineItem ?: throw Util.missingProperty("lineItem", "lineItem", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: PartAvailability?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable fields pass null to their adapters; whether the name and null then appear in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("storeNumber")
    intAdapter.toJson(writer, value.storeNumber)
    writer.name("locationNumber")
    intAdapter.toJson(writer, value.locationNumber)
    writer.name("locationName")
    stringAdapter.toJson(writer, value.locationName)
    writer.name("locationAddr1")
    stringAdapter.toJson(writer, value.locationAddr1)
    writer.name("locationAddr2")
    stringAdapter.toJson(writer, value.locationAddr2)
    writer.name("locationCity")
    stringAdapter.toJson(writer, value.locationCity)
    writer.name("locationState")
    stringAdapter.toJson(writer, value.locationState)
    writer.name("locationZip")
    stringAdapter.toJson(writer, value.locationZip)
    writer.name("locationCounty")
    stringAdapter.toJson(writer, value.locationCounty)
    writer.name("locationPhoneNumber")
    stringAdapter.toJson(writer, value.locationPhoneNumber)
    writer.name("locationType")
    locationTypeAdapter.toJson(writer, value.locationType)
    writer.name("locationIsDefault")
    booleanAdapter.toJson(writer, value.locationIsDefault)
    writer.name("locationPriority")
    intAdapter.toJson(writer, value.locationPriority)
    writer.name("quantityOnHand")
    intAdapter.toJson(writer, value.quantityOnHand)
    writer.name("productKey")
    productKeyAdapter.toJson(writer, value.productKey)
    writer.name("lineNumber")
    integerAdapter.toJson(writer, value.lineNumber)
    writer.name("routes")
    routesAdapter.toJson(writer, value.routes)
    writer.name("lineItem")
    lineItemAdapter.toJson(writer, value.lineItem)
    writer.endObject()
  }

}
