package tv9news.dispatch

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.util.AppUtils
import com.bradano.models.home.EditedBy

/** Small view helpers shared by the detail screens. */
object ListUtils {

    /** Shows "<edited by label> <name>" in [view], or hides it when there is no editor name. */
    @JvmStatic
    fun setEditedBy(context: Context, view: TextView, editedBy: EditedBy, name: String?) {
        if (TextUtils.isEmpty(name)) {
            view.visibility = View.GONE
            return
        }
        view.text = AppUtils.getLabel(context, "edited_by") + " " + name
        view.visibility = View.VISIBLE
    }
}
