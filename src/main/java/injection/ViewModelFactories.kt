package injection

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import components.ComponentHolder

import managers.FragmentComponents

object ViewModelFactories {
    /**
     * Creates the screen's view models through the fragment's component, with a SavedStateHandle
     * that starts from the fragment's arguments; any other view model comes from [delegateFactory].
     */
    fun getFragmentFactory(
        fragment: Fragment,
        delegateFactory: ViewModelProvider.Factory
    ): ViewModelProvider.Factory {
        // The fragment must implement ComponentHolder and hold a FragmentComponents.Component, or
        // these casts throw ClassCastException.
        val component = (fragment as ComponentHolder).generatedComponent() as FragmentComponents.Component
        return object : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
            /**
             * A null from createViewModel means the component has no such view model, and the
             * delegate then creates it without the handle.
             */
            override fun <T : ViewModel> create(
                key: String, modelClass: Class<T>, handle: SavedStateHandle
            ): T = modelClass.cast(
                component.createViewModel(modelClass, handle) ?: delegateFactory.create(modelClass)
            )!!
        }
    }
}
