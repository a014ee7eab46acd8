/*
 * Declares a Retrofit call that GETs vehicle details for a VIN, sent as the vin query parameter;
 * Retrofit leaves a null VIN out.
 */
package com.cysalia.professional.common.ui.vehicle.vindetails.data.remote

import androidx.annotation.Keep
import com.cysalia.professional.common.ui.vehicle.vindetails.data.remote.model.VehicleDetails
import retrofit2.http.GET
import retrofit2.http.Query

@Keep
interface VinDetailsRemoteDataSourceImpl {

    @GET("vehicle/select/details")
    suspend fun getVinDetails(@Query("vin") vin: String?): List<VehicleDetails>

}
