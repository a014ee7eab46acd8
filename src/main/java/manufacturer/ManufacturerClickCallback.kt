package manufacturer

import com.cysalia.professional.catalog.interchange.manufacturer.InterchangeManufacturerFragment

/**
 * A tap on a manufacturer row: (code, name) go to the almost-done step. [id] names the screen's
 * action; the manufacturer screen has one, 0.
 */
class ManufacturerClickCallback(
    @Suppress("unused") private val id: Int,
    private val fragment: InterchangeManufacturerFragment
) : (String, String) -> Unit {
    /**
     * The adapter passes the row's code first and its name second.
     */
    override fun invoke(code: String, name: String) {
        fragment.navigateToAlmostDone(code, name)
    }
}
