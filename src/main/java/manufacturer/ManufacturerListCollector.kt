package manufacturer

import com.cysalia.professional.catalog.interchange.manufacturer.InterchangeManufacturerFragment

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

/**
 * The block the manufacturer screen launches: hands each manufacturer list to the adapter.
 * [completion] and [arity] are the coroutine block's own constructor values; the launch supplies
 * its own continuation.
 */
class ManufacturerListCollector(
    private val fragment: InterchangeManufacturerFragment,
    private val adapter: InterchangeManufacturerAdapter,
    @Suppress("unused") private val completion: Continuation<Unit>?,
    @Suppress("unused") private val arity: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Never returns on its own: the StateFlow gives the current list, then each new one, until
        // the scope is cancelled.
        fragment.viewModel.manufacturers.collect { adapter.submitList(it) }
    }
}
