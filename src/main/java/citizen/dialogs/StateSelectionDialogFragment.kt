/*
 * Shows a dialog that lists either states or constituencies from its arguments and sends taps to
 * the matching click listener. The host must implement CitizenConnectView, which onAttach checks,
 * because the listeners cast listener back to the activity to report the choice. When there are
 * five or fewer rows, the list height is measured to fit its items.
 */
package citizen.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View.MeasureSpec
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import com.bradano.R
import com.bradano.citizen_connect.models.CitizenConnectListData
import com.bradano.citizen_connect.models.ConstituenciesData
import java.util.ArrayList

class StateSelectionDialogFragment : DialogFragment() {
    var listener: CitizenConnectView? = null
    private lateinit var context: Context
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // Attaching to any other context throws ClassCastException, so the dialog cannot open
        // without a host that can receive selections.
        if (context is CitizenConnectView) {
            listener = context
        } else {
            throw ClassCastException("$context must implement StateSelectionListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = Dialog(requireContext())
        val dialogType = getArguments()?.getInt("dialog_id")
        builder.setContentView(R.layout.dialog_state_selection)
        builder.setTitle("Select State")
        val listView: ListView = builder.findViewById(R.id.state_list_view)

        val data: Array<out String?>
        val list: java.util.ArrayList<out Any>?

        if (dialogType != null && dialogType == 1) {
            // Only dialog_id 1 shows states; any other value, including missing arguments, which
            // make dialogType null, falls through to the constituency list.
            list = arguments?.getSerializable("state_list") as ArrayList<CitizenConnectListData>?
            data = (list?.map { it.state_name } ?: emptyList()).toTypedArray()
            listView.onItemClickListener = StateItemClickListener(list, dialogType, this)
        }else{
            list = arguments?.getSerializable("const_list") as ArrayList<ConstituenciesData>?
            data = (list?.map { it.constituency } ?: emptyList()).toTypedArray()
            listView.onItemClickListener = ConstituencyItemClickListener(list, dialogType, this)
        }

        val adapter = ArrayAdapter(
            context, android.R.layout.simple_list_item_1, data)

        listView.adapter = adapter

        // Short lists are sized to their content: each row is measured at unspecified height, and
        // the row heights are summed with the dividers between them, so three 48px rows with 1px
        // dividers give 146px.
        if (data.size <= 5) {

            val mListView: ListView = listView

            val listAdapter = mListView.adapter ?: return builder
            var totalHeight = 0
            val desiredWidth = MeasureSpec.makeMeasureSpec(mListView.width, MeasureSpec.UNSPECIFIED)
            for (i in 0 until listAdapter.count) {
                val listItem = listAdapter.getView(i, null, mListView)
                listItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED)
                totalHeight += listItem.measuredHeight
            }

            val params = mListView.layoutParams
            params.height = totalHeight + mListView.dividerHeight * (listAdapter.count - 1)
            mListView.layoutParams = params
            // The new height applies on the next layout pass.
            mListView.requestLayout()
        }

        return builder
    }

}
