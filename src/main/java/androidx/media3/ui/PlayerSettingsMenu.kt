package androidx.media3.ui

import android.content.res.Resources
import android.view.View
import android.widget.PopupWindow
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView

/**
 * The settings menu of a player's controls (PlayerControlView keeps its own private): the list
 * [f] drops from the settings button [Q] in the popup window [o], whose content is the list view;
 * its rows open the playback speed list [g] or the audio track list [i] for the player [A0].
 */
class PlayerSettingsMenu(
    @JvmField val resources: Resources,
    @JvmField val f: SettingsList,
    @JvmField val o: PopupWindow,
    @JvmField val Q: View
) {
    @JvmField
    var A0: Player? = null
    lateinit var g: c_2
    lateinit var i: b_2

    // Shows list in the popup window, dropped from anchor.
    fun d(list: RecyclerView.Adapter<*>, anchor: View) {
        (o.contentView as RecyclerView).adapter = list
        o.dismiss()
        o.showAsDropDown(anchor)
    }

    /** The menu's rows; [e] holds each row's sub text (row 1: the audio track). */
    class SettingsList(@JvmField val e: Array<String?>)
}
