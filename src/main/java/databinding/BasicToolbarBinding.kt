/*
 * Wraps the root of the basic toolbar layout; bind casts the view, so any view that is not a
 * MaterialToolbar throws ClassCastException.
 */
package databinding

import android.view.View

import com.google.android.material.appbar.MaterialToolbar

/**
 * View binding of layout/basic_toolbar.xml.
 */
class BasicToolbarBinding(val root: MaterialToolbar) {
    companion object {
        fun bind(view: View): BasicToolbarBinding = BasicToolbarBinding(view as MaterialToolbar)
    }
}
