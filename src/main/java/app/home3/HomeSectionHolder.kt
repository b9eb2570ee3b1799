/*
 * Binds a section into gridView in one of three variants chosen by viewType, and always binds
 * widgets through adapter.bindChildRecyclerView. Variant 0 lays the section's list out in a
 * two-column ArticleAdapter grid and also stores the list and that adapter on the HomeAdapter as
 * gridPhotosItems and gridPhotosChildAdapter. Variant 1 only sets text, typefaces and a row
 * flexbox layout manager, and attaches no adapter or listeners. Any other viewType builds a
 * two-column grid gated by e_2.n, stores the list as adapter.videoItems, and wires
 * DataHomeClickListener instead of HomeClickListener.
 */
package app.home3

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collections.CollectionUtils
import app.util.AppUtils
import app.ui.GridSpacingDecoration
import app.home.adapter.ArticleAdapter
import androidx.media3.exoplayer.e_2
import com.bradano.R
import com.google.android.flexbox.FlexboxLayoutManager

class HomeSectionHolder(private val adapter: HomeAdapter, view: View, private val viewType: Int) : ActionViewHolder(view) {
    val gridView: RecyclerView
    val moreText: TextView
    val titleText: TextView
    val widgetList: RecyclerView

    init {
        // Only type 1 uses recyclerView, allTopicsTv and headingMainTv. Every other type, 0
        // included, takes more_icon as moreText and title_text as titleText.
        when (viewType) {
            1 -> {
                gridView = view.findViewById(R.id.recyclerView)
                widgetList = view.findViewById(R.id.widgetRecyclerView)
                moreText = view.findViewById(R.id.allTopicsTv)
                titleText = view.findViewById(R.id.headingMainTv)
            }
            2 -> {
                gridView = view.findViewById(R.id.titleRecyclerView)
                widgetList = view.findViewById(R.id.widgetRecyclerView)
                moreText = view.findViewById(R.id.moreImage)
                titleText = view.findViewById(R.id.titleTv)
            }
            else -> {
                gridView = view.findViewById(R.id.titleRecyclerView)
                widgetList = view.findViewById(R.id.widgetRecyclerView)
                moreText = view.findViewById(R.id.moreImage)
                titleText = view.findViewById(R.id.titleTv)
            }
        }
    }

    /**
     * Walks the decorations from the last index down, so a removal never shifts one not yet
     * checked. It drops only GridSpacingDecoration instances and then adds one with 2; for
     * example, [A, Grid, B, Grid] becomes [A, B, Grid].
     */
    private fun setGridSpacing() {
        for (i in gridView.itemDecorationCount - 1 downTo 0) {
            if (gridView.getItemDecorationAt(i) is GridSpacingDecoration) gridView.removeItemDecorationAt(i)
        }
        gridView.addItemDecoration(GridSpacingDecoration(2))
    }

    override fun bind(position: Int, holder: ActionViewHolder) {
        when (viewType) {
            0 -> {
                val home = adapter.items[position]
                val title = home.layout_title
                titleText.text = AppUtils.stripHtml(title)
                val context = adapter.context
                titleText.setTypeface(AppUtils.getTypefaceForLanguage(context, "4"))
                // An empty or null layout_more falls back to the label stored under "or_bhi".
                if (!TextUtils.isEmpty(home.layout_more)) {
                    moreText.text = home.layout_more
                } else {
                    moreText.text = AppUtils.getLabel(context, "or_bhi")
                }
                if (home.list != null && !home.list.isEmpty()) {
                    // gridPhotosItems is assigned before the layout manager below is built, so it
                    // is already set when SectionSpanLookup receives the adapter.
                    adapter.gridPhotosItems = CollectionUtils.toMutableList(home.list)
                    // a paginated list that ends with this section uses the adapter's span lookup
                    if (home.allow_pagination != "0" && position == adapter.items.lastIndex) {
                        // Both branches use two columns. Only the span lookup differs:
                        // SectionSpanLookup reads the adapter, HomeSpanLookup reads this
                        // section.
                        val gridLayoutManager = GridLayoutManager(itemView.context, 2)
                        // For example, with 5 items at position 4 and allow_pagination "1" this
                        // branch runs, while position 3 takes the else branch; a null
                        // allow_pagination also counts as not "0".
                        gridLayoutManager.spanSizeLookup = SectionSpanLookup(adapter, 0)
                        gridView.layoutManager = gridLayoutManager
                        setGridSpacing()
                    } else {
                        val gridLayoutManager2 = GridLayoutManager(itemView.context, 2)
                        gridLayoutManager2.spanSizeLookup = HomeSpanLookup(home, 0)
                        gridView.layoutManager = gridLayoutManager2
                        setGridSpacing()
                    }
                    val articleAdapter = ArticleAdapter(CollectionUtils.toMutableList(home.list), context, adapter.homeItemClick, 10)
                    // The same ArticleAdapter instance is kept on the adapter and attached to
                    // gridView.
                    adapter.gridPhotosChildAdapter = articleAdapter
                    gridView.adapter = articleAdapter
                }
                adapter.bindChildRecyclerView(home, widgetList)
                // The more text is filled in above but hidden here with GONE, so the listener set
                // below gets no taps while it stays hidden.
                moreText.visibility = View.GONE
                moreText.setOnClickListener(HomeClickListener(adapter, home, 2))
                titleText.setOnClickListener(HomeClickListener(adapter, home, 3))
            }
            1 -> {
                val home2 = adapter.items[position]
                // Variant 1 writes the raw layout_title into moreText without stripHtml, and sets
                // only a typeface on titleText, no text.
                val layoutMore2 = home2.layout_title
                moreText.text = layoutMore2
                val context2 = adapter.context
                moreText.setTypeface(AppUtils.getTypefaceForLanguage(context2, "4"))
                titleText.setTypeface(AppUtils.getTypefaceForLanguage(context2, "4"))
                if (home2.list != null && !home2.list.isEmpty()) {
                    val flexboxLayoutManager = FlexboxLayoutManager(context2)
                    // 0 is FlexDirection.ROW, so items are laid out along rows; no adapter is set
                    // on gridView in this variant.
                    flexboxLayoutManager.flexDirection = 0
                    gridView.layoutManager = flexboxLayoutManager
                }
                adapter.bindChildRecyclerView(home2, widgetList)
            }
            else -> {
                val home3 = adapter.items[position]
                titleText.text = AppUtils.stripHtml(home3.layout_title)
                val context3 = adapter.context
                titleText.setTypeface(AppUtils.getTypefaceForLanguage(context3, "4"))
                if (!TextUtils.isEmpty(home3.layout_more)) {
                    moreText.text = home3.layout_more
                } else {
                    moreText.text = AppUtils.getLabel(context3, "or_bhi")
                }
                // Here e_2.n receives moreText rather than titleText, and its result gates the
                // whole grid setup.
                val layoutArticles = e_2.n(context3, "4", moreText, home3)
                if (layoutArticles != null && !layoutArticles.isEmpty()) {
                    // videoItems is assigned before SectionSpanLookup is built, here with 4
                    // instead of the 0 used by variant 0.
                    adapter.videoItems = CollectionUtils.toMutableList(home3.list)
                    val gridLayoutManager3 = GridLayoutManager(itemView.context, 2)
                    gridLayoutManager3.spanSizeLookup = SectionSpanLookup(adapter, 4)
                    gridView.layoutManager = gridLayoutManager3
                    setGridSpacing()
                    gridView.adapter = ArticleAdapter(CollectionUtils.toMutableList(home3.list), context3, adapter.homeItemClick, 10)
                    gridView.isNestedScrollingEnabled = false
                    gridView.setHasFixedSize(true)
                }
                adapter.bindChildRecyclerView(home3, widgetList)
                // This type uses DataHomeClickListener with 0 and 1, not HomeClickListener.
                moreText.setOnClickListener(DataHomeClickListener(adapter, home3, 0))
                titleText.setOnClickListener(DataHomeClickListener(adapter, home3, 1))
            }
        }
    }
}
