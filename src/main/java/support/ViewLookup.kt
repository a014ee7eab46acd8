package support

import android.view.View

import androidx.viewbinding.ViewBindings

object ViewLookup {
    /**
     * The view with this id among the children of [rootView], or null.
     */
    fun findChildViewById(rootView: View, id: Int): View? =
        ViewBindings.findChildViewById<View>(rootView, id)
}
