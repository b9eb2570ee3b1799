package citizen.dialogs

import com.bradano.citizen_connect.models.CitizenConnectListData
import com.bradano.citizen_connect.models.ConstituenciesData

/**
 * Host of StateSelectionDialogFragment: receives the picked state (selectionType 1) or
 * constituency (2).
 */
interface CitizenConnectView {
    fun updateSelection(selectionType: Int, state: CitizenConnectListData?, constituency: ConstituenciesData?)
}
