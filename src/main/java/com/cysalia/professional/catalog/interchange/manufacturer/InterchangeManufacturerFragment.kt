/*
 * Shows the manufacturer-choice step of the interchange flow as a recycler list and, on a pick,
 * moves on to the almost-done step. Like the lookup screen, it wraps its context and inflater in a
 * FragmentComponentContext and casts the lazily built component to its injector once on attach.
 * onViewCreated sets up the toolbar, attaches an adapter with two callbacks, and launches a
 * collector that receives that adapter on the view lifecycle scope. navigateToAlmostDone extends
 * the breadcrumbs passed in through navArgs and forwards them with the part type and manufacturer
 * code.
 */
package com.cysalia.professional.catalog.interchange.manufacturer

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import callbacks.FragmentCallback

import com.cysalia.professional.R

import components.ComponentHolder

import databinding.InterchangeManufacturerFragmentBinding

import fragment.FragmentBase

import injection.ContextFixFlags
import injection.ViewModelFactories

import kotlinx.coroutines.launch

import managers.FragmentComponentContext
import managers.FragmentComponents

import manufacturer.InterchangeManufacturerAdapter
import manufacturer.InterchangeManufacturerFragmentArgs
import manufacturer.InterchangeManufacturerFragmentInjector
import manufacturer.InterchangeManufacturerViewModel
import manufacturer.ManufacturerClickCallback
import manufacturer.ManufacturerListCollector

import navigation.NavigationOptions

import support.StateChecks

import ui.ViewSetup

class InterchangeManufacturerFragment : FragmentBase(), ComponentHolder {

    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated dereferences it with !!.
     */
    var binding: InterchangeManufacturerFragmentBinding? = null
    var componentContext: FragmentComponentContext? = null
    @Volatile
    var componentManager: FragmentComponents? = null
    var disableGetContextFix = false
    val componentManagerLock = Any()
    var injected = false
    val viewModel: InterchangeManufacturerViewModel by viewModels()
    /**
     * Read lazily from the fragment arguments; navigateToAlmostDone reads breadCrumbs, partTypeId
     * and partTypeName from it.
     */
    val navArgs: InterchangeManufacturerFragmentArgs by navArgs()

    //region <editor-fold desc="Fragment Lifecycle">
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // the generated component must be this fragment's injector
            generatedComponent() as InterchangeManufacturerFragmentInjector
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        // Unlike the lookup screen, the generated inflate does the child lookups and throws on its
        // own if a view is missing.
        val newBinding = InterchangeManufacturerFragmentBinding.inflate(inflater, container)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        called = true
        binding = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentContext(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding!!.basicToolbar
        val title = getString(R.string.catalog_home_part_interchange)
        ViewSetup.setUpToolbar(toolbar, this, title)
        // The adapter is created per view, so a recreated view gets a fresh adapter and a fresh
        // collector.
        val adapter = InterchangeManufacturerAdapter(
            FragmentCallback(24, this),
            ManufacturerClickCallback(0, this)
        )
        binding!!.recyclerView.adapter = adapter
        // The collector gets the same adapter instance that is set on the recycler view, so it
        // runs on the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = ManufacturerListCollector(this, adapter, null, 1)
        )
    }
    //endregion

    fun initializeComponentContext() {
        // Keeps the first wrapper for the fragment's lifetime; onAttach(Activity) checks that a
        // new activity matches it.
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentContext(context, this)
            disableGetContextFix = ContextFixFlags.isDisabled(super.getContext())
        }
    }

    fun navigateToAlmostDone(manufacturerCode: String, manufacturerName: String) {
        val controller = NavHostFragment.findNavController(this)
        // Copies the incoming breadcrumbs rather than changing navArgs; for example, ["A", "B"]
        // plus the name "C" becomes ["A", "B", "C"].
        val currentBreadCrumbs = navArgs.breadCrumbs.toMutableList()
        currentBreadCrumbs.add(manufacturerName)
        val breadCrumbsUpdated: Array<String> = currentBreadCrumbs.toTypedArray()
        // navigate to the almost-done step with the selected manufacturer
        val bundle = Bundle()
        // These keys have to match the argument names the destination fragment reads; the part
        // type is passed through unchanged and the code comes from the selection.
        bundle.putStringArray("breadCrumbs", breadCrumbsUpdated)
        bundle.putString("partTypeId", navArgs.partTypeId)
        bundle.putString("partTypeName", navArgs.partTypeName)
        bundle.putString("manufacturerCode", manufacturerCode)
        // The four animator resources are passed in open-enter, open-exit, close-enter, close-exit
        // order after the leading flags.
        controller.navigate(
            R.id.interchange_almost_done_fragment, bundle,
            NavigationOptions(
                false, false, -1, false, false,
                R.animator.fragment_open_enter,
                R.animator.fragment_open_exit,
                R.animator.fragment_close_enter,
                R.animator.fragment_close_exit
            )
        )
    }

    override fun generatedComponent(): Any {
        // Double-checked locking on componentManagerLock, with the volatile field, makes
        // concurrent callers share a single FragmentComponents.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponents(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun getContext(): Context? {
        // Returns null when the host context is gone, unless ContextFixFlags turned this off;
        // otherwise it returns the lazily created wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onAttach(activity: Activity) {
        called = true
        val context = this.componentContext
        // Passes on the first attach, because no wrapper exists yet; a later attach must resolve
        // to the same activity.
        StateChecks.checkState(
            context == null || FragmentComponents.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        // Shared with onAttach(Context), so the injector cast runs only once per instance.
        if (!injected) {
            injected = true
            // the generated component must be this fragment's injector
            generatedComponent() as InterchangeManufacturerFragmentInjector
        }
    }
}
