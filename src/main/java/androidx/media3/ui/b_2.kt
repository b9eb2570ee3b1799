package androidx.media3.ui

import androidx.recyclerview.widget.RecyclerView

/** The audio track list of the settings menu [f]. */
abstract class b_2(@JvmField val f: PlayerSettingsMenu) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
