package androidx.media3.ui

import androidx.recyclerview.widget.RecyclerView

/** The subtitle track list of the settings menu [f]. */
abstract class g_2(@JvmField val f: PlayerSettingsMenu) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
