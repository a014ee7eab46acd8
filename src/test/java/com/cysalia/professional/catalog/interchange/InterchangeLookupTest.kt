/*
 * Robolectric tests of step 1 of the part interchange flow, run through the launched app against
 * the server that BackendStubRule starts on the base_url port. Each test types into the part
 * number field and fires the search editor action. It then checks either the move to the
 * manufacturer step and its arguments, or the field error, the banner and the progress bar left on
 * step 1. Two tests call the rule's after() before searching, so any request that is sent fails
 * instead of being answered.
 */
package com.cysalia.professional.catalog.interchange

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import com.cysalia.professional.BackendStubRule
import com.cysalia.professional.LaunchedApp
import com.cysalia.professional.R
import com.cysalia.professional.common.ui.TextInputEditText2
import com.cysalia.professional.settle
import com.cysalia.professional.waitUntil
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterchangeLookupTest {

    /**
     * JUnit applies the rule around each test method. If a test calls backend.after() itself, the
     * rule's own after() later finds server null and does nothing more.
     */
    @get:Rule
    val backend = BackendStubRule()

    /**
     * Built when JUnit creates the test instance, which happens before the rule's before(), so the
     * activity is set up while nothing listens yet. The tests need the backend only for the
     * requests their searches send later.
     */
    private val app = LaunchedApp()

    /**
     * onEditorAction hands IME_ACTION_SEARCH to the field's editor action listener, as the
     * keyboard's search key would, so the test goes through the screen's own handling.
     */
    private fun search(partNumber: String) {
        val input = app.view<TextInputEditText2>(R.id.part_input_edit_text)
        input.setText(partNumber)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun errorBanner(): View = app.view(R.id.error_banner)

    private fun bannerText(): String = app.view<TextView>(R.id.error_banner_message).text.toString()

    @Test
    fun knownPartNumberOpensManufacturerStepAndUpComesBackToStepOne() {
        app.waitForScreen(R.id.interchange_lookup_fragment)
        assertEquals("Part Interchange", app.view<MaterialToolbar>(R.id.basic_toolbar).title)
        assertEquals("Step 1", app.view<TextView>(R.id.step_number).text.toString())
        assertEquals("Enter a part number", app.view<TextView>(R.id.title).text.toString())
        // No request has been sent yet, so the progress bar is expected hidden.
        assertEquals(View.GONE, app.view<View>(R.id.progress_bar).visibility)

        // Spaces around the text and lowercase letters are still expected to find the part.
        search("  bp-1367 ")
        // Read before the main looper has run again, so no answer can have reached the screen yet,
        // and the progress bar must already show.
        assertEquals(View.VISIBLE, app.view<View>(R.id.progress_bar).visibility)
        app.waitForScreen(R.id.interchange_manufacturer_fragment)
        // The new back stack entry carries the found part type: its id, its name, and breadcrumbs
        // running from the top parent down to the part type itself.
        val arguments = app.navController.currentBackStackEntry!!.arguments!!
        assertArrayEquals(
            arrayOf("Brake & Wheel Hub", "Brakes", "Disc Brake Pad"), arguments.getStringArray("breadCrumbs")
        )
        assertEquals("1684", arguments.getString("partTypeId"))
        assertEquals("Disc Brake Pad", arguments.getString("partTypeName"))

        // The up button is the toolbar's only ImageButton child; single() fails the test if there
        // are none or several.
        val toolbar = app.view<MaterialToolbar>(R.id.basic_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>()
            .single().performClick()
        app.waitForScreen(R.id.interchange_lookup_fragment)
        // The part type found before is not acted on again: step 1 stays, reset.
        settle()
        assertEquals(R.id.interchange_lookup_fragment, app.navController.currentDestination!!.id)
        assertEquals(View.GONE, app.view<View>(R.id.progress_bar).visibility)
        assertEquals(View.GONE, errorBanner().visibility)
    }

    @Test
    fun unknownPartNumberShowsNotFoundBannerOnStepOne() {
        search("XYZ-0000")
        // Polled because the answer comes back over HTTP; waitUntil fails after ten seconds.
        waitUntil { errorBanner().visibility == View.VISIBLE }
        assertEquals("No part matches that number", bannerText())
        assertEquals(View.GONE, app.view<View>(R.id.progress_bar).visibility)
        // A part number with no match must not navigate.
        assertEquals(R.id.interchange_lookup_fragment, app.navController.currentDestination!!.id)
    }

    @Test
    fun emptyPartNumberMarksTheFieldAndSendsNothing() {
        // With the backend down, a request that was sent would end in the failure banner.
        backend.after()
        // Blanks only: after trimming, this counts as empty.
        search("   ")
        // The error is expected to be set at once, without running the looper.
        assertEquals("Enter a part number", app.view<TextInputLayout>(R.id.part_input_layout).error)
        // Half a second of looper time, in which a request that was sent would fail and show the
        // banner.
        settle()
        assertEquals(View.GONE, errorBanner().visibility)
        assertEquals(View.GONE, app.view<View>(R.id.progress_bar).visibility)

        // A non-blank search clears the field error straight away, before its request can fail.
        search("PD1367")
        assertNull(app.view<TextInputLayout>(R.id.part_input_layout).error)
    }

    @Test
    fun backendDownShowsLookupFailedBanner() {
        backend.after()
        search("BP-1367")
        waitUntil { errorBanner().visibility == View.VISIBLE }
        assertEquals("The lookup failed. Try again.", bannerText())
        assertEquals(R.id.interchange_lookup_fragment, app.navController.currentDestination!!.id)
    }
}
