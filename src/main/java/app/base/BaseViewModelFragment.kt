/*
 * Extends the binding fragment with a lazily created view model and a binding built in
 * onCreateView. Subclass hooks run as onBindingReady and then onActivityReady, and the binding is
 * dropped only in onDestroy, after super has cleared the StateManager state.
 */
package app.base

import app.binding.BindingHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseViewModelFragment<T : MediaHandler, VB : BindingHolder> :
    BaseBindingFragment<VB>() {
    var binding: BindingHolder? = null

    /**
     * ViewModel class
     */
    val viewModel: MediaHandler by lazy { createViewModel() }

    abstract fun createViewModel(): MediaHandler

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater)
        setHasOptionsMenu(isSpecialType())

        onBindingReady()

        return binding!!.root
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs before the view model access below, so if this hook reads viewModel,
        // createViewModel runs here instead.
        onActivityReady()
        // creates the view model on first access
        viewModel
    }

    open fun onBindingReady() {
    }

    open fun onActivityReady() {}

    final override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
