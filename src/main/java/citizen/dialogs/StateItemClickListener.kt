/*
 * Item click handlers for the selection dialog. Each reads the tapped row from the list it was
 * given and passes it to the host activity's updateSelection: the state variant goes in the second
 * argument, the constituency variant in the third. Both then close the dialog.
 */
package citizen.dialogs

import android.view.View
import android.widget.AdapterView
import com.bradano.citizen_connect.activities.CitizenConnectActivity
import com.bradano.citizen_connect.models.CitizenConnectListData
import com.bradano.citizen_connect.models.ConstituenciesData

class StateItemClickListener(
    private val list: java.util.ArrayList<*>?,
    private val dialogId: Int?,
    private val dialog: StateSelectionDialogFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Row positions match list indexes because the dialog builds its rows from this same list
        // in order.
        val selectedState: CitizenConnectListData? = list?.get(position) as CitizenConnectListData?
        if (dialogId != null) {
            (dialog.listener as CitizenConnectActivity?)?.updateSelection(
                dialogId,
                selectedState!!,
                null
            )
        }
        // The dialog is dismissed even when dialogId is null and nothing is passed on.
        dialog.dismiss()
    }
}

class ConstituencyItemClickListener(
    private val list: java.util.ArrayList<*>?,
    private val dialogId: Int?,
    private val dialog: StateSelectionDialogFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedState: ConstituenciesData? = list?.get(position) as ConstituenciesData?
        if (dialogId != null) {
            (dialog.listener as CitizenConnectActivity?)?.updateSelection(
                dialogId,
                null,
                selectedState
            )
        }
        dialog.dismiss()
    }
}
