package com.cysalia.professional

import com.cysalia.professional.catalog.interchange.data.remote.InterchangeRemoteDataSourceImpl
import com.cysalia.professional.common.ui.vehicle.vindetails.data.remote.VinDetailsRemoteDataSourceImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.math.BigDecimal
import java.util.Date
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app-wide objects: the one Moshi, the Retrofit on [baseUrl] and the remote data sources.
 */
class AppComponent(baseUrl: String) {

    /**
     * Registered adapters come before Moshi's built-ins for Date and BigDecimal. nullSafe maps
     * JSON null to null before the adapter runs.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(BigDecimal::class.java, BigDecimalJsonAdapter.nullSafe())
        .build()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    val vinDetailsRemoteDataSource: VinDetailsRemoteDataSourceImpl =
        retrofit.create(VinDetailsRemoteDataSourceImpl::class.java)

    val interchangeRemoteDataSource: InterchangeRemoteDataSourceImpl =
        retrofit.create(InterchangeRemoteDataSourceImpl::class.java)

    /**
     * Reads a JSON number as its exact decimal text and writes it back the same, never through a
     * double.
     */
    private object BigDecimalJsonAdapter : JsonAdapter<BigDecimal>() {
        // nextString accepts a JSON number token and returns its text, so 0.10 stays 0.10 with
        // scale 2.
        override fun fromJson(reader: JsonReader): BigDecimal = BigDecimal(reader.nextString())

        override fun toJson(writer: JsonWriter, value: BigDecimal?) {
            // Only registered wrapped in nullSafe, so value is non-null here.
            writer.value(value)
        }
    }
}
