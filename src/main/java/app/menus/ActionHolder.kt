package app.menus

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A menu row that runs its action when tapped (ClickDispatcher kind 5); a null action does nothing. */
class ActionHolder(itemView: View, val action: Runnable?) : RecyclerView.ViewHolder(itemView)
