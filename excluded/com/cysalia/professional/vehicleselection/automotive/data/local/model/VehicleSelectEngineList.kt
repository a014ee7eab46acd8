/*
 * Wraps a list of engines as one Serializable value that still behaves as that list by delegating
 * every List call to engines.
 */
package com.cysalia.professional.vehicleselection.automotive.data.local.model

import androidx.annotation.Keep
import com.cysalia.professional.vehicleselection.automotive.data.remote.model.VehicleSelectEngine
import java.io.Serializable

@Keep
data class VehicleSelectEngineList(
    val engines: List<VehicleSelectEngine>
): List<VehicleSelectEngine> by engines, Serializable {
}
