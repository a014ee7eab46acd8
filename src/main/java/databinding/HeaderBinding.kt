/*
 * Binds the header's title, step number and subtitle from its root; bind throws if any of the
 * three ids is missing. The manufacturer list's adapter also binds it onto its first row.
 */
package databinding

import android.view.View
import android.widget.TextView

import com.cysalia.professional.R

/**
 * View binding of layout/header.xml: a step's number, title and subtitle.
 */
class HeaderBinding(
    val root: View,
    val title: TextView,
    val stepNumber: TextView,
    val subtitle: TextView
) {
    companion object {
        fun bind(view: View): HeaderBinding = HeaderBinding(
            view,
            view.findViewById(R.id.title)!!,
            view.findViewById(R.id.step_number)!!,
            view.findViewById(R.id.subtitle)!!
        )
    }
}
