package managers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.cysalia.professional.AppComponent

import components.ComponentHolder

import lookup.InterchangeLookupFragmentInjector
import lookup.InterchangeLookupViewModel

import manufacturer.InterchangeManufacturerFragmentInjector
import manufacturer.InterchangeManufacturerViewModel

/**
 * Builds a fragment's component once, from the application's component.
 */
class FragmentComponents(private val fragment: Fragment) {

    /**
     * Built on first use, when the fragment must already be attached, or requireActivity throws.
     */
    private val component by lazy {
        // The application must implement ComponentHolder and its component must be an
        // AppComponent, or these casts throw.
        val application = fragment.requireActivity().application as ComponentHolder
        Component(application.generatedComponent() as AppComponent)
    }

    fun generatedComponent(): Any = component

    /**
     * The component of the interchange screens: it creates their view models with the app's data
     * sources.
     */
    class Component(private val appComponent: AppComponent) :
        InterchangeLookupFragmentInjector, InterchangeManufacturerFragmentInjector {

        /**
         * A new view model of [modelClass], or null when this component does not make that class.
         */
        fun createViewModel(modelClass: Class<*>, handle: SavedStateHandle): ViewModel? =
            when (modelClass) {
                // Both view models get the same data source from appComponent; only the
                // manufacturer one uses the saved state handle.
                InterchangeLookupViewModel::class.java ->
                    InterchangeLookupViewModel(appComponent.interchangeRemoteDataSource)
                InterchangeManufacturerViewModel::class.java ->
                    InterchangeManufacturerViewModel(handle, appComponent.interchangeRemoteDataSource)
                else -> null
            }
    }

    companion object {
        /**
         * The activity under [context] and its wrappers.
         */
        fun findActivity(context: Context): Activity {
            var current = context
            // Unwraps until it reaches an Activity or a context that is no wrapper.
            while (current !is Activity && current is ContextWrapper) {
                current = current.baseContext
            }
            // Throws ClassCastException when the chain ends without an Activity.
            return current as Activity
        }
    }
}
