package app.menus

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jwplayer.ui.views.ChaptersView

/** A row of the player's chapters menu; a tap seeks to the row's chapter (ClickDispatcher kind 4). */
class ChapterHolder(itemView: View, val viewModel: ChaptersView.ViewModel) : RecyclerView.ViewHolder(itemView)
