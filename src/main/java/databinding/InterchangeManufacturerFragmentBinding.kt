/*
 * Inflates the manufacturer step's layout and binds its toolbar and list in one pass; the layout's
 * root must be a LinearLayout, or the cast throws.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.cysalia.professional.R

/**
 * View binding of layout/interchange_manufacturer_fragment.xml.
 */
class InterchangeManufacturerFragmentBinding(
    val root: LinearLayout,
    val basicToolbar: BasicToolbarBinding,
    val recyclerView: RecyclerView
) {
    companion object {
        /**
         * The root is inflated without being attached (false), so the caller's container adds it;
         * a missing basic_toolbar or recycler_view id throws here at once.
         */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): InterchangeManufacturerFragmentBinding {
            val root = inflater.inflate(R.layout.interchange_manufacturer_fragment, container, false) as LinearLayout
            return InterchangeManufacturerFragmentBinding(
                root,
                BasicToolbarBinding.bind(root.findViewById(R.id.basic_toolbar)!!),
                root.findViewById(R.id.recycler_view)!!
            )
        }
    }
}
