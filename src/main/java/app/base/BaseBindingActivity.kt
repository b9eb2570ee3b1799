/*
 * Base activity that shows a view binding from the subclass and keeps saved state in StateManager
 * rather than the system Bundle. onCreate builds the binding, sets its root as content, runs
 * initViews and then restores state; onDestroy releases StateManager and drops this activity's
 * stored bundle from memory and preferences.
 */
package app.base

import app.binding.BindingHolder
import android.os.Bundle
import android.view.LayoutInflater
import app.task.ActivityHost
import app.state.StateManager

abstract class BaseBindingActivity : ActivityHost() {

    var binding: BindingHolder? = null
    abstract fun createBinding(inflater: LayoutInflater): BindingHolder

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding!!.root)

        initViews()
        StateManager.restore(savedInstanceState, this)

    }

    final override fun onDestroy() {
        super.onDestroy()
        StateManager.release()
        // drop the state kept for this screen
        val store = StateManager.store
        if (store.enabled) {
            // Keys are recorded per owner, so with no key for this activity nothing else is
            // removed.
            val key = store.ownerKeys.remove(this) as String?
            if (key != null) {
                store.bundles.remove(key)
                store.preferences.edit().remove("bundle_" + key).apply()
            }
        }
        binding = null
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        StateManager.save(outState, this)
        // Emptied after save, so the Bundle the system keeps carries nothing, not even the view
        // state super just wrote.
        outState.clear()
    }
}
