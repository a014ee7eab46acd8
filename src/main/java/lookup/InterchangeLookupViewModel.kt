/*
 * Runs part-number lookups against the interchange data source and publishes each step in one
 * state flow. The state is set to loading first, and then becomes one of three outcomes. It is
 * FOUND with the first part type returned, NOT_FOUND when the list is empty, or FAILED on any
 * other exception.
 */
package lookup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cysalia.professional.catalog.interchange.data.remote.InterchangeRemoteDataSourceImpl

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class InterchangeLookupViewModel(
    private val dataSource: InterchangeRemoteDataSourceImpl
) : ViewModel() {

    val state = MutableStateFlow(InterchangeLookupState.of(false, LookupStatus.NONE))

    /**
     * Looks up the part type of [partNumber]; the first one the backend gives is the result.
     */
    fun lookUp(partNumber: String) {
        // Setting loading before the call also clears any earlier outcome and part type.
        state.value = InterchangeLookupState.of(true, LookupStatus.NONE)
        // An earlier lookup still in flight is not cancelled, so whichever call finishes last sets
        // the state.
        viewModelScope.launch {
            state.value = try {
                val partType = dataSource.lookup(partNumber).firstOrNull()
                if (partType == null) {
                    InterchangeLookupState.of(false, LookupStatus.NOT_FOUND)
                } else {
                    InterchangeLookupState.of(false, LookupStatus.FOUND, partType)
                }
            } catch (e: CancellationException) {
                // Cancellation, such as when viewModelScope is cleared, is rethrown so the
                // coroutine stops instead of reporting FAILED.
                throw e
            } catch (e: Exception) {
                InterchangeLookupState.of(false, LookupStatus.FAILED)
            }
        }
    }
}
