/*
 * Shows a list of Menus in one of two styles fixed by the constructor's viewType.
 * onCreateViewHolder ignores the row type it is given and inflates by that mode, and
 * onBindViewHolder casts to the matching holder. Each row picks its dark or light icon from the
 * current dark-mode setting and attaches an ItemClickListener tagged 1 for icon rows and 2 for
 * titled rows. The menus list and each of its elements must be non-null.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.ItemClickListener
import app.navigation.MenuClickListener
import app.util.AppUtils
import com.bradano.R
import com.bradano.models.masterHit.Menus

/**
 * Icon menu adapter: mode 0 shows icons only, any other mode shows an icon with a title.
 */
class MenuAdapter(
    val menus: ArrayList<Menus>?,
    val clickListener: MenuClickListener,
    private val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null menus list throws here.
     */
    override fun getItemCount() = menus!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row in one adapter has the same style, because the choice depends on
        // this.viewType, never on the position.
        return when (this.viewType) {
            0 -> {
                // Type 0: icon-only menu (layout_menu_icon)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.drawer_channel_adapter_item, parent, false)
                MenuIconHolder(this, view)
            }
            else -> {
                // Other types: icon and title menu (item_home_categeory2)
                val view = LayoutInflater.from(parent.context).inflate(R.layout.drawer_category_adapter_item, parent, false)
                MenuTextHolder(this, view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Icon-only menu
                val h = holder as MenuIconHolder
                val adapter = h.adapter
                val menuItem = adapter.menus!![position]!!

                val icon = if (AppUtils.isDarkModeEnabled(h.imageView.context)) {
                    menuItem.dark_icon
                } else {
                    menuItem.icon
                }
                // A null icon is turned into the text "null" by toString before it reaches
                // loadImage; "circle" is the shape key passed to AppUtils.
                AppUtils.loadImage(h.imageView, icon.toString(), "circle", false)

                // The listener gets this adapter and the position, not the Menus item, so it must
                // look the item up in menus when clicked.
                h.itemView.setOnClickListener(ItemClickListener(adapter, position, 1))
            }
            else -> {
                // Icon and title menu
                val holder = holder as MenuTextHolder
                val adapter = holder.adapter
                val menu = adapter.menus!![position]!!

                val context = holder.titleView.context
                holder.titleView.typeface = AppUtils.getTypefaceForLanguage(context, "4")
                holder.titleView.text = menu.title

                val imageUrl = if (AppUtils.isDarkModeEnabled(holder.imageView.context)) {
                    menu.dark_icon
                } else {
                    menu.icon
                }
                AppUtils.loadImage(holder.imageView, imageUrl.toString(), "circle", false)

                // Tag 2 sets titled rows apart from icon rows, which use tag 1, for the shared
                // ItemClickListener.
                holder.itemView.setOnClickListener(ItemClickListener(adapter, position, 2))
            }
        }
    }
}
