package androidx.media3.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the settings menu [x]. */
class d_2(itemView: View, @JvmField val x: PlayerSettingsMenu) : RecyclerView.ViewHolder(itemView)
