package callbacks

import androidx.fragment.app.Fragment

import com.cysalia.professional.catalog.interchange.manufacturer.InterchangeManufacturerFragment

/**
 * A value a screen gives on request; [id] says which. 24: the interchange step's breadcrumbs.
 */
class FragmentCallback(private val id: Int, private val fragment: Fragment) : () -> Array<String> {
    /**
     * Id 24 requires the fragment to be an InterchangeManufacturerFragment. Any other fragment
     * makes the cast throw ClassCastException.
     */
    override fun invoke(): Array<String> = when (id) {
        24 -> (fragment as InterchangeManufacturerFragment).navArgs.breadCrumbs
        else -> throw IllegalArgumentException("Unknown callback id $id")
    }
}
