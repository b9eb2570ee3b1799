/*
 * Lets the user choose a state and then one of its constituencies, with the screen kept out of
 * screenshots. onCreate binds the layout, sets localized labels and fonts, and starts a
 * CitizenConnectLoader in the view model's scope. It also observes the view model's items and
 * wires each clickable view to a CitizenConnectClickListener with its own action code. Picks
 * arrive through updateSelection, which refills constituencyList and stores the chosen id in
 * selectedConstituencyId. Binding must exist before updateSelection runs, because it writes to the
 * bound views.
 */
package com.bradano.citizen_connect.activities

import app.task.ActivityHost
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import binder.DataBinderRegistry
import citizen.CitizenConnectLoader
import citizen.CitizenConnectViewModel
import com.bradano.citizen_connect.models.CitizenConnectListData
import com.bradano.citizen_connect.models.ConstituenciesData
import app.citizen.connect.CallbackDispatcher
import app.citizen.connect.CitizenConnectClickListener
import app.citizen.connect.ObserveStateCoroutine
import app.databinding.CitizenConnectBinding
import citizen.dialogs.CitizenConnectView
import kotlinx.coroutines.launch
import listeners.ChangeListener
import app.util.AppUtils

class CitizenConnectActivity : ActivityHost(), CitizenConnectView {

    val viewModel: CitizenConnectViewModel by viewModels()
    lateinit var binding : CitizenConnectBinding
    /**
     * Empty means no constituency is chosen yet; only updateSelection changes it.
     */
    var selectedConstituencyId = ""
    val stateList = ArrayList<CitizenConnectListData>()
    /**
     * Holds only the constituencies of the most recently picked state.
     */
    val constituencyList = ArrayList<ConstituenciesData>()

    // selectionType 1: a state was picked, 2: a constituency was picked
    override fun updateSelection(
        selectionType: Int,
        state: CitizenConnectListData?,
        constituency: ConstituenciesData?
    ) {
        // Selection codes other than 1 and 2 fall through and change nothing.
        when (selectionType) {
            1 -> {
                // Clearing first stops constituencies of a previously picked state from mixing
                // into the new list.
                constituencyList.clear()
                // For code 1, state and its constituencies must be non-null, or the non-null
                // assertion throws.
                constituencyList.addAll(state?.constituencies!!)
                binding.stateTv.text = state.state_name
                // A state with exactly one constituency is chosen for the user, so its id is
                // stored at once; with two or more, the user must pick.
                if (constituencyList.isNotEmpty() && constituencyList.size == 1) {
                    selectedConstituencyId = constituencyList[INITIAL_STATE].id
                    binding.constituencyTv.text = constituencyList[INITIAL_STATE].constituency
                } else {
                    // Resetting drops a constituency id left over from the previous state.
                    selectedConstituencyId = ""
                    binding.constituencyTv.text = AppUtils.getLabel(this, "select_constituency")
                }
            }

            2 -> {
                binding.constituencyTv.text =  constituency?.constituency
                selectedConstituencyId = constituency?.id.toString()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording, and hides the content in the
        // recent-apps view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        AppUtils.toggleDarkMode(this)
        binding = DataBinderRegistry.setContentView(this, 2131623967) as CitizenConnectBinding

        binding.descTv.typeface = AppUtils.getTypefaceForLanguage(this, "3")
        binding.descTv.text = AppUtils.getLabel(this, "citizen_connect_desc")

        binding.stateTv.typeface = AppUtils.getTypefaceForLanguage(this, "3")
        binding.stateTv.text = AppUtils.getLabel(this, "select_state")

        binding.constituencyTv.typeface = AppUtils.getTypefaceForLanguage(this, "3")
        binding.constituencyTv.text = AppUtils.getLabel(this, "select_constituency")

        binding.continueTv.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        binding.continueTv.text = AppUtils.getLabel(this, "reg_continue")

        val citizenConnectViewModel = viewModel
        // The loader runs in viewModelScope, so it is not cancelled when the activity is
        // recreated.
        citizenConnectViewModel.viewModelScope.launch(
            citizenConnectViewModel.launchContext()
        ) { CitizenConnectLoader(this@CitizenConnectActivity, citizenConnectViewModel).run() }
        // Because the activity is the lifecycle owner, changes are delivered only while the
        // activity is active.
        viewModel.items.observe(this, ChangeListener(1, CallbackDispatcher(this, 0)))

        // lifecycleScope cancels this observer when the activity is destroyed.
        lifecycleScope.launch { ObserveStateCoroutine(this@CitizenConnectActivity).observe() }

        // the listener's second argument selects the action for the clicked view
        binding.backButton.setOnClickListener(
            CitizenConnectClickListener(
                this,
                0
            )
        )

        binding.stateRl.setOnClickListener(
            CitizenConnectClickListener(
                this,
                1
            )
        )

        binding.constituencyRL.setOnClickListener(
            CitizenConnectClickListener(
                this,
                2
            )
        )

        binding.continueTv.setOnClickListener(
            CitizenConnectClickListener(
                this,
                3
            )
        )

    }

    companion object {
        /**
         * Index of the only entry, used when a state has a single constituency.
         */
        const val INITIAL_STATE = 0
    }
}
