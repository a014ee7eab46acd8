package lookup

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.NavHostFragment

import com.cysalia.professional.R
import com.cysalia.professional.catalog.interchange.lookup.ui.InterchangeLookupFragment

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

import navigation.NavigationOptions

/**
 * The block the lookup screen launches: shows each lookup state and, once a part type is found,
 * goes to the manufacturer step. [completion] and [arity] are the coroutine block's own
 * constructor values; the launch supplies its own continuation.
 */
class LookupStateCollector(
    private val fragment: InterchangeLookupFragment,
    @Suppress("unused") private val completion: Continuation<Unit>?,
    @Suppress("unused") private val arity: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Never returns on its own: collecting a StateFlow runs until the launching scope is
     * cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.state.collect { state ->
            val binding = fragment.binding!!
            binding.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE
            // Only NOT_FOUND and FAILED carry a message; NONE and FOUND hide the banner.
            val message = when (state.status) {
                LookupStatus.NOT_FOUND -> R.string.interchange_part_not_found
                LookupStatus.FAILED -> R.string.interchange_lookup_failed
                else -> null
            }
            binding.errorBanner.root.visibility = if (message == null) View.GONE else View.VISIBLE
            // Text is set only when shown, so a hidden banner keeps its last message.
            message?.let { binding.errorBanner.message.setText(it) }
            // Navigates on each FOUND state collected; the bundle keys must match
            // InterchangeManufacturerFragmentArgs.fromBundle.
            if (state.status == LookupStatus.FOUND) {
                // The view model builds FOUND only with a part type, so this holds for its states.
                val partType = state.partType!!
                // The path of names from the root part type down to the one found.
                val breadCrumbs = generateSequence(partType) { it.parent }
                    .map { it.name }.toList().asReversed().toTypedArray()
                // E.g. Disc Brake Pad under Brakes under Brake & Wheel Hub gives [Brake & Wheel
                // Hub, Brakes, Disc Brake Pad].
                val bundle = Bundle()
                bundle.putStringArray("breadCrumbs", breadCrumbs)
                bundle.putString("partTypeId", partType.partTypeId)
                bundle.putString("partTypeName", partType.name)
                // No single-top and no pop-up-to (-1); only the fragment open and close animators
                // are set.
                NavHostFragment.findNavController(fragment).navigate(
                    R.id.interchange_manufacturer_fragment, bundle,
                    NavigationOptions(
                        false, false, -1, false, false,
                        R.animator.fragment_open_enter,
                        R.animator.fragment_open_exit,
                        R.animator.fragment_close_enter,
                        R.animator.fragment_close_exit
                    )
                )
            }
        }
    }
}
