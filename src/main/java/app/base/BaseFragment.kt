package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import binder.DataBinderRegistry

/**
 * Base fragment for a data-bound layout: inflates layoutId into binding, then runs setupViews,
 * observeLiveData and loadData once the view is created.
 */
abstract class BaseFragment<B : ViewDataBinding>(private val layoutId: Int) : Fragment() {

    lateinit var binding: B

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBinderRegistry.inflate(layoutId, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeLiveData()
        loadData()
    }

    open fun setupViews() {}

    open fun observeLiveData() {}

    open fun loadData() {}
}
