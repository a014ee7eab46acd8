/*
 * Reads and writes SearchSession as a JSON object for Moshi while keeping the Kotlin defaults of
 * its properties. fromJson records which keys appeared by clearing bits in mask0. If all three
 * appeared it calls the primary constructor; otherwise it calls the synthetic defaults constructor
 * through reflection, passing the mask so absent properties take their defaults. toJson always
 * writes all three keys.
 */
package com.cysalia.professional.catalog.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchSessionJsonAdapter(
	moshi: Moshi
) : JsonAdapter<SearchSession>() {
	private val options: JsonReader.Options = JsonReader.Options.of("searchUuid", "sessionId", "context")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "searchUuid")

	private val mapAdapter: JsonAdapter<MutableMap<String, Any>> =
		moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "context")

	/**
	 * Caches the constructor found by reflection; Volatile makes a stored reference visible to
	 * other threads, and a race only repeats the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<SearchSession>? = null

	override fun fromJson(reader: JsonReader): SearchSession {
		reader.beginObject()
		var searchUuid: String? = null
		var sessionId: String? = null
		var context: MutableMap<String, Any>? = null
		// All bits start set, and bits 0, 1 and 2 are cleared as searchUuid, sessionId and context
		// are read, so a bit still set marks a property to default.
		var mask0 = -1
		while (reader.hasNext()) {
			when(reader.selectName(options)) {
				0 -> {
					searchUuid = stringAdapter.fromJson(reader)
							 ?: throw Util.unexpectedNull("searchUuid", "searchUuid", reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					sessionId = stringAdapter.fromJson(reader)
							 ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					context = mapAdapter.fromJson(reader)
						  ?: throw Util.unexpectedNull("context", "context", reader)
					mask0 = mask0 and 4.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// All three properties were present, so no defaults are needed
		if (mask0 == -8) {
			return SearchSession(
				searchUuid = searchUuid as String,
				sessionId = sessionId as String,
				context = context as MutableMap<String, Any>
			)
		}
		// Example: with only searchUuid in the JSON, mask0 is -1 with bit 0 cleared, i.e. -2, so
		// sessionId and context take their defaults "0" and an empty LinkedHashMap.
		val constructor = this.constructorRef ?: SearchSession::class.java.getDeclaredConstructor(
			String::class.java,
			String::class.java,
			Map::class.java,
			Int::class.java,
			Util.DEFAULT_CONSTRUCTOR_MARKER
		)!!.also { constructorRef = it }
		return constructor.newInstance(searchUuid, sessionId, context, mask0, null)
	}

	override fun toJson(writer: JsonWriter, value: SearchSession?) {
		if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("searchUuid")
		stringAdapter.toJson(writer, value.searchUuid)
		writer.name("sessionId")
		stringAdapter.toJson(writer, value.sessionId)
		writer.name("context")
		mapAdapter.toJson(writer, value.context)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(SearchSession)"
}
