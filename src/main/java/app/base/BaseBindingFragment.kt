/*
 * Base fragment that routes saved state through StateManager like the activity base, and offers
 * onViewReady as the subclass hook once the view exists. onCreate restores and then clears the
 * incoming Bundle, onSaveInstanceState saves and then empties the outgoing one, and onDestroy
 * removes this fragment's stored bundle.
 */
package app.base

import app.binding.BindingHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.marker.SpecialTypeMarker
import app.state.StateManager

/**
 * Base Fragment Class for view binding
 */

abstract class BaseBindingFragment<VB : BindingHolder> : Fragment() {
    abstract fun createBinding(inflater: LayoutInflater): VB

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateManager.restore(savedInstanceState, this)
        // Null on a fresh start, so clear is skipped; otherwise the restored Bundle is emptied.
        savedInstanceState?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        StateManager.release()
        // drop the state kept for this screen
        val store = StateManager.store
        if (store.enabled) {
            val key = store.ownerKeys.remove(this) as String?
            if (key != null) {
                store.bundles.remove(key)
                store.preferences.edit().remove("bundle_" + key).apply()
            }
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {

        StateManager.save(outState, this)
        outState.clear()

    }


    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onViewReady()
    }

    open fun onViewReady() {}

    /**
     * True only for instances implementing SpecialTypeMarker unless a subclass overrides it; the
     * view-model base passes it to setHasOptionsMenu.
     */
    open fun isSpecialType() = this is SpecialTypeMarker
}
