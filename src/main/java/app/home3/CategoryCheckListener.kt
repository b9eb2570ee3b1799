/*
 * Flips a category's isSelected when its button changes, ignoring isChecked. It then calls the
 * adapter's context, which must be an ActionHandler or the cast throws, with true, and redraws
 * that row.
 */
package app.home3

import android.widget.CompoundButton
import app.account.ActionHandler
import app.adapters.HomeWidgetAdapter
import com.bradano.models.masterHit.Category

class CategoryCheckListener(val adapter: HomeWidgetAdapter, val position: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        val list = adapter.items as ArrayList<Category>
        list[position].isSelected = !list[position].isSelected
        (adapter.context as ActionHandler).invoke(true)
        adapter.notifyItemChanged(position)
    }
}
