package com.cysalia.professional.catalog.interchange.data.remote

import androidx.annotation.Keep
import com.cysalia.professional.catalog.data.remote.model.typeahead.PartTypeTree
import com.cysalia.professional.catalog.interchange.data.remote.model.InterchangeManufacturer
import retrofit2.http.GET
import retrofit2.http.Query

@Keep
interface InterchangeRemoteDataSourceImpl {

    /**
     * The part types of the parts with this number, each with its chain of parents.
     */
    @GET("interchange/lookup")
    suspend fun lookup(@Query("partNumber") partNumber: String): List<PartTypeTree>

    /**
     * The manufacturers that make parts of this part type.
     */
    @GET("interchange/manufacturers")
    suspend fun getManufacturers(@Query("partTypeId") partTypeId: String): List<InterchangeManufacturer>

}
