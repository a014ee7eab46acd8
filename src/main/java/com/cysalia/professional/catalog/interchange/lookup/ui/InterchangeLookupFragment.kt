/*
 * Shows the first interchange step: a toolbar, an error banner, a numbered header, and a
 * part-number input with a progress indicator, all bound by hand from the layout. On attach the
 * fragment wraps its host context in a FragmentComponentContext, lazily builds a
 * FragmentComponents holder, and casts the generated component to its injector once. onViewCreated
 * then fills the header texts, wires the input action, resets the view model's lookup state and
 * starts a state collector tied to the view lifecycle. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.cysalia.professional.catalog.interchange.lookup.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.cysalia.professional.R
import com.cysalia.professional.common.ui.TextInputEditText2

import components.ComponentHolder

import databinding.BasicToolbarBinding
import databinding.ErrorBannerBinding
import databinding.HeaderBinding
import databinding.InterchangeLookupFragmentBinding

import fragment.FragmentBase

import injection.ContextFixFlags
import injection.ViewModelFactories

import kotlinx.coroutines.launch

import lookup.InterchangeLookupFragmentInjector
import lookup.InterchangeLookupState
import lookup.InterchangeLookupViewModel
import lookup.LookupStateCollector
import lookup.LookupStatus
import lookup.PartInputActionListener

import managers.FragmentComponentContext
import managers.FragmentComponents

import support.StateChecks

import ui.ViewSetup

class InterchangeLookupFragment : FragmentBase(), ComponentHolder {

    /**
     * Non-null only from onCreateView until onDestroyView; onViewCreated reads it with !!, so
     * touching it outside that window throws.
     */
    var binding: InterchangeLookupFragmentBinding? = null
    var componentContext: FragmentComponentContext? = null
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * published inside the lock.
     */
    @Volatile
    var componentManager: FragmentComponents? = null
    /**
     * When true, getContext keeps returning the wrapped context even after the host context is
     * gone; set once from ContextFixFlags in initializeComponentContext.
     */
    var disableGetContextFix = false
    val componentManagerLock = Any()
    /**
     * Shared by both onAttach overloads, so the injector cast runs once per instance, whichever
     * overload comes first.
     */
    var injected = false
    val viewModel: InterchangeLookupViewModel by viewModels()

    // region Fragment Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context wrapper is created before the component is requested below.
        initializeComponentContext()
        if (!injected) {
            injected = true
            // the generated component must be this fragment's injector
            generatedComponent() as InterchangeLookupFragmentInjector
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // Inflated with attachToRoot false; the fragment machinery adds the returned root to the
        // container.
        val view = inflater.inflate(R.layout.interchange_lookup_fragment, container, false)
        // id of the view that is looked up next; reported if it is missing
        var missingId = R.id.basic_toolbar
        // Each child is looked up in turn and nested only on success, so at a failure missingId
        // names the first absent view; for example, if the header is absent, missingId is
        // R.id.header when the exception below is built.
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.basic_toolbar)
        if (toolbarView != null) {
            val toolbarBinding = BasicToolbarBinding.bind(toolbarView)
            missingId = R.id.error_banner
            val errorBannerView = ViewBindings.findChildViewById<View>(view, R.id.error_banner)
            if (errorBannerView != null) {
                val errorBannerBinding = ErrorBannerBinding.bind(errorBannerView)
                missingId = R.id.header
                val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
                if (headerView != null) {
                    val headerBinding = HeaderBinding.bind(headerView)
                    missingId = R.id.interchange_banner
                    val bannerView = ViewBindings.findChildViewById<View>(view, R.id.interchange_banner)
                    if (bannerView != null) {
                        // This only checks the banner's type; a view of another class throws
                        // ClassCastException here rather than reaching the binding.
                        bannerView as LinearLayout
                        missingId = R.id.part_input_edit_text
                        val partInput = ViewBindings.findChildViewById<TextInputEditText2>(
                            view, R.id.part_input_edit_text
                        )
                        if (partInput != null) {
                            missingId = R.id.part_input_layout
                            val partInputLayout = ViewBindings.findChildViewById<TextInputLayout>(
                                view, R.id.part_input_layout
                            )
                            if (partInputLayout != null) {
                                missingId = R.id.progress_bar
                                val progressBar = ViewBindings.findChildViewById<CircularProgressIndicator>(
                                    view, R.id.progress_bar
                                )
                                if (progressBar != null) {
                                    // The layout root must itself be a LinearLayout, because the
                                    // binding takes it as one.
                                    val root = view as LinearLayout
                                    binding = InterchangeLookupFragmentBinding(
                                        root,
                                        toolbarBinding,
                                        errorBannerBinding,
                                        headerBinding,
                                        partInput,
                                        partInputLayout,
                                        progressBar
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name, so the message names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        called = true
        binding = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get a FragmentComponentContext built from the host
        // inflater and this fragment instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentContext(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding!!.basicToolbar
        val title = getString(R.string.catalog_home_part_interchange)
        ViewSetup.setUpToolbar(toolbar, this, title)
        binding!!.header.title.text =
            getString(R.string.interchange_enter_part_header)
        binding!!.header.stepNumber.text =
            getString(R.string.interchange_step_number_format, 1)
        binding!!.header.subtitle.text =
            getString(R.string.interchange_enter_part_subtitle)
        ViewSetup.configurePartInput(binding!!.partInputEditText)
        ViewSetup.setOnInputAction(
            binding!!.partInputEditText,
            PartInputActionListener(0, this)
        )
        // reset the lookup state
        val state = viewModel.state
        // compareAndSet fails if another writer changed the value between the read and the swap;
        // the loop then re-reads and retries until the state built from false and
        // LookupStatus.NONE is stored.
        do {
            val current = state.value
        } while (!state.compareAndSet(current, InterchangeLookupState.of(false, LookupStatus.NONE)))
        // Launched on the view lifecycle scope, so the collector is cancelled when the view's
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = LookupStateCollector(this, null, 2))
    }
    // endregion

    fun initializeComponentContext() {
        // Runs once per instance: later calls keep the first wrapper, and onAttach(Activity)
        // checks that a new activity matches it.
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentContext(context, this)
            disableGetContextFix = ContextFixFlags.isDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the fast path skips the lock once a manager exists, and the
        // second check stops two threads from each building one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponents(this)
                }
            }
        }
        // Non-null here, because the shown code only assigns componentManager and never clears it.
        return componentManager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun getContext(): Context? {
        // With no host context, this returns null unless the flag is set; otherwise it returns the
        // wrapper, creating it if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        called = true
        val context = this.componentContext
        // The first attach passes because no wrapper exists yet; a later attach passes only if the
        // wrapper resolves to the same activity.
        StateChecks.checkState(
            context == null || FragmentComponents.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // the generated component must be this fragment's injector
            generatedComponent() as InterchangeLookupFragmentInjector
        }
    }
}
