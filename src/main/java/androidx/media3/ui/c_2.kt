package androidx.media3.ui

import androidx.recyclerview.widget.RecyclerView

/** The playback speed list of [g]: the speeds [e], the selected row [f]. */
abstract class c_2(
    @JvmField val e: FloatArray,
    @JvmField var f: Int,
    @JvmField val g: PlayerSettingsMenu
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
