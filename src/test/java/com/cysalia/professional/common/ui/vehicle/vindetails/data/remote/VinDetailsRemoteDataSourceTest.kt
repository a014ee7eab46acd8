/*
 * Checks the VIN details data source that the app's generated component supplies, run against the
 * server that BackendStubRule starts. Its suspending getVinDetails is called inside runBlocking. A
 * known VIN is expected to give one result, with a Vehicle group and then an Engine group. An
 * unknown VIN gives an empty list, and a null VIN ends in HTTP 400.
 */
package com.cysalia.professional.common.ui.vehicle.vindetails.data.remote

import com.cysalia.professional.AppComponent
import com.cysalia.professional.BackendStubRule
import com.cysalia.professional.common.ui.vehicle.vindetails.data.remote.model.DisplayField
import com.cysalia.professional.common.ui.vehicle.vindetails.data.remote.model.DisplayGroup
import components.ComponentHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class VinDetailsRemoteDataSourceTest {

    @get:Rule
    val backend = BackendStubRule()

    /**
     * Taken from the application's own component, so the data source is wired as the app wires it.
     */
    private val dataSource = ((RuntimeEnvironment.getApplication() as ComponentHolder)
        .generatedComponent() as AppComponent).vinDetailsRemoteDataSource

    @Test
    fun eachVinGivesItsOwnDisplayGroups() = runBlocking {
        val corolla = dataSource.getVinDetails("2T1BURHE0JC043821").single().displayGroups
        assertEquals(listOf("Vehicle", "Engine"), corolla.map { it.name })
        // Index 3 of the Vehicle group is its fourth field, Model.
        assertEquals(DisplayField("Model", "Corolla"), corolla[0].displayFields[3])
        assertEquals(
            DisplayGroup("Engine", listOf(DisplayField("Engine", "1.8L L4"), DisplayField("Fuel Type", "Gasoline"))),
            corolla[1]
        )
        val jetta = dataSource.getVinDetails("3VWDP7AJ7CM310549").single().displayGroups
        assertEquals(DisplayField("Make", "Volkswagen"), jetta[0].displayFields[2])
        assertEquals(DisplayField("Fuel Type", "Diesel"), jetta[1].displayFields[1])

        // An unknown VIN gives an empty list rather than an exception.
        assertTrue(dataSource.getVinDetails("00000000000000000").isEmpty())
    }

    @Test
    fun nullVinIsSentWithoutVinAndRefused() = runBlocking {
        try {
            // The server answers 400, which retrofit raises as HttpException. fail() runs only if
            // the call returns normally.
            dataSource.getVinDetails(null)
            fail("a request without vin must fail")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
    }
}
