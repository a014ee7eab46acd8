package lookup

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.cysalia.professional.R
import com.cysalia.professional.catalog.interchange.lookup.ui.InterchangeLookupFragment

/**
 * The part input's search action: an empty part number is marked on the field, any other is
 * looked up. [id] names the screen's action; the lookup screen has one, 0.
 */
class PartInputActionListener(
    @Suppress("unused") private val id: Int,
    private val fragment: InterchangeLookupFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Other IME actions are not consumed and get their default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false
        }
        // Surrounding spaces are dropped: "  bp-1367 " is looked up as "bp-1367", and all-space
        // input counts as empty.
        val partNumber = view.text.toString().trim()
        val partInputLayout = fragment.binding!!.partInputLayout
        if (partNumber.isEmpty()) {
            partInputLayout.error = fragment.getString(R.string.interchange_part_number_required)
        } else {
            partInputLayout.error = null
            fragment.viewModel.lookUp(partNumber)
        }
        // The search action is consumed in both cases.
        return true
    }
}
