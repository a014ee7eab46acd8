/*
 * Binds an error banner's root and its message view; bind throws if the given view has no child
 * with id error_banner_message.
 */
package databinding

import android.view.View
import android.widget.TextView

import com.cysalia.professional.R

/**
 * View binding of layout/error_banner.xml.
 */
class ErrorBannerBinding(val root: View, val message: TextView) {
    companion object {
        fun bind(view: View): ErrorBannerBinding =
            ErrorBannerBinding(view, view.findViewById(R.id.error_banner_message)!!)
    }
}
