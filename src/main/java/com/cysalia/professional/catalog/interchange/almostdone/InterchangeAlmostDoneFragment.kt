/*
 * Fills step 3's toolbar and header from the fragment's arguments. The toolbar gets the part
 * interchange title, plus an up arrow when there is a previous step. The header gets step number
 * 3, a title built from the manufacturerCode argument, and the breadCrumbs joined with the
 * separator string.
 */
package com.cysalia.professional.catalog.interchange.almostdone

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import com.cysalia.professional.R

import databinding.BasicToolbarBinding
import databinding.HeaderBinding

import ui.ViewSetup

/**
 * Step 3 of the interchange flow, in its plainest form: the header shows the breadcrumbs and the
 * manufacturer code the step received.
 */
class InterchangeAlmostDoneFragment : Fragment(R.layout.interchange_almost_done_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws here if the layout has no basic_toolbar child.
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.basic_toolbar)!!
        ViewSetup.setUpToolbar(
            BasicToolbarBinding.bind(toolbarView), this, getString(R.string.catalog_home_part_interchange)
        )
        val header = HeaderBinding.bind(ViewBindings.findChildViewById<View>(view, R.id.header)!!)
        val arguments = requireArguments()
        header.stepNumber.text = getString(R.string.interchange_step_number_format, 3)
        header.title.text =
            getString(R.string.interchange_almost_done_header, arguments.getString("manufacturerCode"))
        // The breadCrumbs argument is required and throws here if missing, while a missing
        // manufacturerCode reaches the title format as null.
        header.subtitle.text = arguments.getStringArray("breadCrumbs")!!
            .joinToString(getString(R.string.interchange_breadcrumb_separator))
    }
}
