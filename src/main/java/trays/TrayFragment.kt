package trays

import android.content.Context
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

/**
 * A paged tray screen: [page] is the page loaded last, [trayType] and [trayKey] say which tray;
 * the next page loads through [viewModel] when the list is scrolled to its end.
 */
open class TrayFragment : Fragment() {
    var hasMore = true
    var isLoading = false
    lateinit var nestedScrollView: NestedScrollView
    var page = 1
    var trayType: String? = null
    var trayKey: String? = null
    lateinit var viewModel: TrayLoader

    interface TrayLoader {
        fun loadTray(context: Context, params: Map<*, *>)
    }
}
