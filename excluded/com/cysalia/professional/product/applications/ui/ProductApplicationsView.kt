/*
 * Shows a product's application rows between a label and an expand button, rebuilding them on each
 * bind. bindProduct removes the rows between the label and the button, inserts new ones before the
 * button and then collapses through setExpanded(false), which hides every row after the first and
 * swaps the button text and chevron. The expandable flag is read once from XML, and the expanded
 * flag is shared with the click toggle.
 */
package com.cysalia.professional.product.applications.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import applicationitem.ApplicationItemView

import com.cysalia.professional.R
import com.cysalia.professional.catalog.data.remote.model.CompleteProduct

import databinding.ProductApplicationsBinding

import styledtext.getString

import textstyle.TextSegment
import textstyle.TextStyle

/**
 * Renders a list of product applications based on a complete product response. Offers a
 * button that can be clicked to show or hide full applications lists.
 */
class ProductApplicationsView constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Last value passed to setExpanded; toggleExpand flips it, and it is left unchanged when the
     * view is not expandable.
     */
    private var expanded = false
    private val binding: ProductApplicationsBinding
    private val expandable: Boolean

    init {
        orientation = VERTICAL
        dividerDrawable = context.getDrawable(R.drawable.divider_space_4dp)
        showDividers = SHOW_DIVIDER_MIDDLE
        inflate(context, R.layout.product_applications, this)

        // Each required child is looked up after inflation; a missing one throws a
        // NullPointerException naming the resource, so a layout mismatch fails at construction.
        binding = (findViewById<LinearLayout>(R.id.expand_button)
            ?: throw missingView(R.id.expand_button)).let { expandButton ->
            val expandButtonIcon = findViewById<ImageView>(R.id.expand_button_icon)
                ?: throw missingView(R.id.expand_button_icon)
            val expandButtonText = findViewById<TextView>(R.id.expand_button_text)
                ?: throw missingView(R.id.expand_button_text)
            val multipleApplicationsLabel = findViewById<TextView>(R.id.multiple_applications_label)
                ?: throw missingView(R.id.multiple_applications_label)

            ProductApplicationsBinding(
                this,
                expandButton,
                expandButtonIcon,
                expandButtonText,
                multipleApplicationsLabel
            )
        }

        context.theme.obtainStyledAttributes(attrs, R.styleable.ProductApplicationsView, DEFAULT_FLAGS, DEFAULT_FLAGS)
            .run {
                try {
                    // Index 0 of the styleable array, defaulting to true when the attribute is
                    // absent.
                    expandable = getBoolean(0, true)
                } finally {
                    // Recycling in finally returns the typed array even if reading it throws.
                    recycle()
                }
            }

    }

    private fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    fun bindProduct(completeProduct: CompleteProduct) {
        val applications = completeProduct.applications
        // An empty fitments list replaces the whole application list with a single no-applications
        // row.
        val hasRestrictions = completeProduct.details.fitments.isEmpty()
        val hasMultipleApplications = applications.size > 1 && !hasRestrictions
        val showExpandButton = expandable && hasMultipleApplications
        val expandUiDecoration = if (showExpandButton) {
            context.getDrawable(R.drawable.text_button_primary_ripple)
        } else null

        // The whole view becomes the click target with a ripple foreground, and both are cleared
        // when no button is shown.
        isClickable = showExpandButton
        isFocusable = showExpandButton
        foreground = expandUiDecoration
        setOnClickListener(if (showExpandButton) ::toggleExpand else null)

        with(binding) {
            applicationsLabel.isVisible = hasMultipleApplications

            // Rows are the children strictly between label and button; label at 0 and button at 4
            // gives index 1 and count 3.
            val applicationsIndex = indexOfChild(applicationsLabel) + 1
            val applicationsNum = indexOfChild(expandButton) - applicationsIndex

            // Clearing old rows first keeps repeated binds from stacking rows.
            if (applicationsNum != 0) {
                removeViews(applicationsIndex, applicationsNum)
            }

            if (hasRestrictions) {
                val restrictions = context.getString(R.string.applications_no_applications)

                addView(
                    ApplicationItemView(context).apply { description = restrictions },
                    indexOfChild(expandButton)
                )
            } else {
                // Inserting at the button's current index keeps rows in list order, always before
                // the button.
                applications.forEach { application ->
                    val applicationText = application.trim()
                    addView(
                        ApplicationItemView(context).apply { description = applicationText },
                        indexOfChild(expandButton)
                    )
                }
            }

            expandButton.isVisible = showExpandButton
        }

        // Every bind starts collapsed, which also resets the button text and icon.
        setExpanded(false)
    }

    fun setExpanded(expanded: Boolean) {
        if (!expandable) return
        this.expanded = expanded

        with(binding) {
            // With rows at 1..3 and the button at 4, the loop touches indices 2 and 3; a single
            // row gives an empty range.
            val applicationsStartIndex = indexOfChild(applicationsLabel) + 1
            val applicationsEndIndex = indexOfChild(expandButton)
            // The first application always stays visible; only the rest are toggled
            for (index in applicationsStartIndex + 1 until applicationsEndIndex) {
                val childView = getChildAt(index)
                childView.isVisible = expanded
            }
            expandButtonText.text = getString(context, TextSegment(if (expanded) {
                context.getString(R.string.applications_show_less)
            } else {
                context.getString(R.string.applications_show_more)
            }, TextStyle.LINK_BOLD, null))
            expandButtonIcon.setImageResource(if (expanded) {
                R.drawable.ic_chevron_up
            } else {
                R.drawable.ic_chevron_down
            })
        }
    }

    /**
     * Matches View.OnClickListener so it can be passed as a function reference; the clicked view
     * is unused.
     */
    private fun toggleExpand(v: View) {
        setExpanded(!expanded)
    }
    companion object {
        /**
         * Zero for both defStyleAttr and defStyleRes, so no default style is looked up.
         */
        private const val DEFAULT_FLAGS = 0
    }
}
