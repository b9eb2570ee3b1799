package app.home3

import android.view.View
import com.bradano.models.home.DataHome

/**
 * Both click types call onSectionClick. Nothing happens when homeItemClick is null.
 */
class DataHomeClickListener(
    val adapter: HomeAdapter,
    val dataHome: DataHome,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                adapter.homeItemClick?.onSectionClick(dataHome)
            }
            else -> {
                adapter.homeItemClick?.onSectionClick(dataHome)
            }
        }
    }
}
