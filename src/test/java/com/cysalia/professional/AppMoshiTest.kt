/*
 * Checks that the Moshi built by the app's component reads and writes the JSON models correctly.
 * It covers exact decimals, required keys named in errors, RFC 3339 dates and defaults for absent
 * keys. It also covers nulls for absent or null nullable keys, and round trips that drop unknown
 * keys. The tests run under Robolectric, so the real application supplies the component.
 */
package com.cysalia.professional

import com.cysalia.professional.catalog.data.remote.model.BrandFacet
import com.cysalia.professional.catalog.data.remote.model.SearchSession
import com.cysalia.professional.common.ui.vehicle.vindetails.data.remote.model.VehicleDetails
import com.cysalia.professional.worksheet.data.remote.model.NoteUser
import com.cysalia.professional.worksheet.data.remote.model.ShopRequestNote
import com.cysalia.professional.worksheet.data.remote.model.Store
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import components.ComponentHolder
import java.math.BigDecimal
import java.time.Instant
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's one Moshi (its component's) reading and writing the JSON models. */
@RunWith(RobolectricTestRunner::class)
class AppMoshiTest {

    /**
     * The Moshi under test is the application's own, with its Date and BigDecimal adapters.
     */
    private val moshi = ((RuntimeEnvironment.getApplication() as ComponentHolder)
        .generatedComponent() as AppComponent).moshi

    /**
     * A full store record whose coordinates carry seven decimals, which the first test checks
     * survive exactly.
     */
    private val storeJson = """{"storeNumber":1042,"name":"Main St","address":"12 Main St","addressSecondary":"",""" +
        """"shortAddress":null,"county":"Polk","city":"Des Moines","displayCity":null,"state":"IA",""" +
        """"postalCode":"50309","primaryPhoneNumber":"515-555-0100","professionalPhoneNumber":null,""" +
        """"hubAttachedToStore":7,"primarySupplier":3,"latitude":41.5868354,"longitude":-93.6249593,""" +
        """"closed":false,"timezoneOffset":-6,"district":4,"region":2,"division":1,""" +
        """"hasDeliveryFleetManagement":true,"storePhone":"515-555-0101","displayName":"Des Moines Main St"}"""

    @Test
    fun storeKeepsItsCoordinateDigits() {
        val adapter = moshi.adapter(Store::class.java)
        val store = adapter.fromJson(storeJson)!!
        // BigDecimal equals also compares scale, so these pass only if all seven decimals come
        // back as written.
        assertEquals(BigDecimal("41.5868354"), store.latitude)
        assertEquals(BigDecimal("-93.6249593"), store.longitude)
        val written = adapter.toJson(store)
        // The written JSON must hold both numbers unquoted and unchanged, side by side.
        assertTrue(written, written.contains(""""latitude":41.5868354,"longitude":-93.6249593"""))
        // Reading the written text back must give an equal Store, which completes the round trip.
        assertEquals(store, adapter.fromJson(written))
    }

    @Test
    fun storeWithoutStoreNumberNamesIt() {
        try {
            // Dropping storeNumber must make the read fail, and the catch checks that the error
            // message names the missing key.
            moshi.adapter(Store::class.java).fromJson(storeJson.replace(""""storeNumber":1042,""", ""))
            fail("storeNumber is required")
        } catch (e: JsonDataException) {
            assertTrue(e.message, e.message!!.contains("storeNumber"))
        }
    }

    @Test
    fun shopRequestNoteReadsItsRfc3339DateAndUser() {
        val note = moshi.adapter(ShopRequestNote::class.java).fromJson(
            """{"id":9,"text":"Call back","createdByUser":{"firstName":"Ada","loginName":"ada"},""" +
                """"createDateTime":"2024-03-05T14:30:00.000Z","internal":true,"shopRequestId":77}"""
        )!!
        // The RFC 3339 text, with milliseconds and a Z offset, must read as that UTC instant.
        assertEquals(Date.from(Instant.parse("2024-03-05T14:30:00Z")), note.createDateTime)
        // The JSON user has no middle field, so the expected NoteUser holds null there.
        assertEquals(NoteUser("Ada", null, "ada"), note.createdByUser)
        assertEquals(77L, note.shopRequestId)
    }

    @Test
    fun searchSessionDefaultsWhatIsAbsent() {
        val session = moshi.adapter(SearchSession::class.java).fromJson("""{"searchUuid":"u-1"}""")!!
        // Only searchUuid is given, so the other two fields must take the values "0" and an empty
        // map.
        assertEquals(SearchSession("u-1", "0", LinkedHashMap()), session)
    }

    @Test
    fun brandFacetReadsAbsentOrNullKeysAsNull() {
        val adapter = moshi.adapter(BrandFacet::class.java)
        // The unknown key other is skipped, and the absent manufacturerName and displayName read
        // as null.
        assertEquals(BrandFacet(null, "Duralast", null), adapter.fromJson("""{"brandName":"Duralast","other":1}"""))
        // An explicit JSON null must read as null as well.
        assertEquals(
            BrandFacet(null, "B", "D"),
            adapter.fromJson("""{"manufacturerName":null,"brandName":"B","displayName":"D"}""")
        )
    }

    @Test
    fun vehicleDetailsListRoundTripsAndSkipsUnknownKeys() {
        val adapter = moshi.adapter<List<VehicleDetails>>(
            Types.newParameterizedType(List::class.java, VehicleDetails::class.java)
        )
        val json = """[{"displayGroups":[{"name":"Vehicle","displayFields":[{"displayName":"Year",""" +
            """"value":"2013"}]},{"name":"Engine","displayFields":[]}]}]"""
        // Inserts an unknown key holding a nested object before displayName, which the read must
        // skip whole.
        val details = adapter.fromJson(json.replace("""{"displayName"""", """{"unit":{"a":[1]},"displayName""""))!!
        assertEquals("2013", details[0].displayGroups[0].displayFields[0].value)
        // Writing back must reproduce the JSON without the unknown key, keeping the field order
        // and the empty displayFields list.
        assertEquals(json, adapter.toJson(details))
    }
}
