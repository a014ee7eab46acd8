package manufacturer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cysalia.professional.catalog.interchange.data.remote.InterchangeRemoteDataSourceImpl
import com.cysalia.professional.catalog.interchange.data.remote.model.InterchangeManufacturer

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the manufacturers of the step's part type (the partTypeId argument). A failed call
 * leaves the list empty.
 */
class InterchangeManufacturerViewModel(
    handle: SavedStateHandle,
    dataSource: InterchangeRemoteDataSourceImpl
) : ViewModel() {

    val manufacturers = MutableStateFlow<List<InterchangeManufacturer>>(emptyList())

    init {
        // A missing partTypeId argument throws while the view model is being created.
        val partTypeId = handle.get<String>("partTypeId")!!
        // Loads once per view model; the new list replaces the empty one and reaches the collector
        // through the flow.
        viewModelScope.launch {
            try {
                manufacturers.value = dataSource.getManufacturers(partTypeId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The list stays empty: the screen shows only its header.
            }
        }
    }
}
