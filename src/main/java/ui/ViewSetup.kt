package ui

import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.cysalia.professional.R
import com.cysalia.professional.common.ui.TextInputEditText2

import databinding.BasicToolbarBinding

object ViewSetup {
    /**
     * Titles the screen's toolbar; where there is a previous step, an up arrow goes back to it.
     */
    fun setUpToolbar(binding: BasicToolbarBinding, fragment: Fragment, title: String) {
        val toolbar = binding.root
        toolbar.title = title
        val navController = NavHostFragment.findNavController(fragment)
        // With no previous back-stack entry, the toolbar gets no up arrow.
        if (navController.previousBackStackEntry != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationContentDescription(R.string.abc_action_bar_up_description)
            // navigateUp returns to the previous step on the back stack.
            toolbar.setNavigationOnClickListener { navController.navigateUp() }
        }
    }

    /**
     * A part number: one line, in capitals, with the keyboard's search action.
     */
    fun configurePartInput(input: TextInputEditText2) {
        // CAP_CHARACTERS only asks the keyboard for capitals; the AllCaps filter also converts
        // typed or pasted text.
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        // Assigning the array replaces any filters already set on the input.
        input.filters = arrayOf(InputFilter.AllCaps())
        input.imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    fun setOnInputAction(input: TextInputEditText2, listener: TextView.OnEditorActionListener) {
        input.setOnEditorActionListener(listener)
    }
}
