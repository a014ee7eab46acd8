/*
 * Robolectric tests of step 2 of the part interchange flow, the manufacturer list, run against the
 * server that BackendStubRule starts. One test reaches step 2 through a step 1 search, checks the
 * header texts and the rows, and taps a row. That tap must open step 3, with the chosen
 * manufacturer added to the arguments. The other test stops the backend, navigates straight to
 * step 2 with arguments built by hand, and expects only position 0 to remain.
 */
package com.cysalia.professional.catalog.interchange

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysalia.professional.BackendStubRule
import com.cysalia.professional.LaunchedApp
import com.cysalia.professional.R
import com.cysalia.professional.common.ui.TextInputEditText2
import com.cysalia.professional.settle
import com.cysalia.professional.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterchangeManufacturerTest {

    @get:Rule
    val backend = BackendStubRule()

    private val app = LaunchedApp()

    /**
     * Starts at position 1 because position 0 is the item that stays when no manufacturers load.
     * Each item view must already be bound, so this is called only once childCount shows every row
     * laid out.
     */
    private fun rowTexts(list: RecyclerView): List<String> =
        (1 until list.adapter!!.itemCount).map {
            (list.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString()
        }

    @Test
    fun listsTheManufacturersAndATapReachesAlmostDone() {
        val input = app.view<TextInputEditText2>(R.id.part_input_edit_text)
        input.setText("PD1367")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.waitForScreen(R.id.interchange_manufacturer_fragment)
        val list = app.view<RecyclerView>(R.id.recycler_view)
        // Four items means position 0 plus three manufacturers. Also waiting for childCount 4
        // makes sure all four are laid out, so findViewHolderForAdapterPosition finds each one.
        waitUntil { list.adapter!!.itemCount == 4 && list.childCount == 4 }

        assertEquals("Step 2", app.view<TextView>(R.id.step_number).text.toString())
        assertEquals("Select the manufacturer", app.view<TextView>(R.id.title).text.toString())
        // The subtitle joins the breadcrumbs passed from step 1 with " › ".
        assertEquals("Brake & Wheel Hub › Brakes › Disc Brake Pad", app.view<TextView>(R.id.subtitle).text.toString())
        // The rows are expected in name order.
        assertEquals(listOf("Acme Friction", "Brakeline", "Stopwell"), rowTexts(list))

        // Position 2 is the second manufacturer row, Brakeline, because position 0 holds no
        // manufacturer.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        app.waitForScreen(R.id.interchange_almost_done_fragment)
        val arguments = app.navController.currentBackStackEntry!!.arguments!!
        // The chosen manufacturer's name is added to the end of the breadcrumbs, and its code is
        // passed on its own as manufacturerCode.
        val breadCrumbs = arrayOf("Brake & Wheel Hub", "Brakes", "Disc Brake Pad", "Brakeline")
        assertArrayEquals(breadCrumbs, arguments.getStringArray("breadCrumbs"))
        assertEquals("1684", arguments.getString("partTypeId"))
        assertEquals("Disc Brake Pad", arguments.getString("partTypeName"))
        assertEquals("BRL", arguments.getString("manufacturerCode"))
        assertEquals("Step 3", app.view<TextView>(R.id.step_number).text.toString())
        assertEquals("Almost done: manufacturer BRL", app.view<TextView>(R.id.title).text.toString())
        assertEquals(breadCrumbs.joinToString(" › "), app.view<TextView>(R.id.subtitle).text.toString())
    }

    @Test
    fun backendDownLeavesOnlyTheHeader() {
        // Stopped before navigating, so the manufacturer request fails.
        backend.after()
        // Built by hand with the keys step 1 passes, because no search can succeed while the
        // backend is down.
        val arguments = Bundle()
        arguments.putStringArray("breadCrumbs", arrayOf("Filters", "Engine Oil Filter"))
        arguments.putString("partTypeId", "5340")
        arguments.putString("partTypeName", "Engine Oil Filter")
        app.navController.navigate(R.id.interchange_manufacturer_fragment, arguments)
        app.waitForScreen(R.id.interchange_manufacturer_fragment)
        // Gives the failed request time to come back before the count is read.
        settle()
        val list = app.view<RecyclerView>(R.id.recycler_view)
        // Only position 0 remains, and the subtitle is still built from the arguments'
        // breadcrumbs.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Filters › Engine Oil Filter", app.view<TextView>(R.id.subtitle).text.toString())
    }
}
