/*
 * Adapts a mutable list of Articles into channel tiles. onCreateViewHolder inflates the same
 * layout for every position. OverlayViewHolder.bind draws the channel logo and a localized "live"
 * label, and picks a background from the item's isSelected flag. This class only reads isSelected
 * and never sets it. Tile clicks go to an ActionClickListener that receives this adapter, the
 * item, the bound position and 2.
 */
package app.home3

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.ActionClickListener
import app.livetv.LiveTvItemClickListener
import app.util.AppUtils
import com.bradano.models.home.Articles

class LiveTvAdapter(
    val list: MutableList<Articles>,
    val context: Context,
    val liveTVItemClick: LiveTvItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var lastClickTime: Long = 0
    var selectedIndex: Int = 0

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * An inner class, so bind can read the adapter's list and context directly.
     */
    inner class OverlayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val logoView: ImageView = itemView.findViewById(2131428101)
        private val textView: TextView = itemView.findViewById(2131428861)
        private val container: View = itemView.findViewById(2131428151)

        fun bind(position: Int) {
            // Marks this holder as not recyclable, so RecyclerView does not reuse its view for
            // another position while the flag stays false.
            setIsRecyclable(false)
            val item = list[position]
            Log.d("LiveTvAdapter", "getBind: " + item.title + " " + item.isSelected)
            // The logo loads only when channel_logo is non-empty and is not the literal text
            // "null". Otherwise the image view is left as it was.
            if (!TextUtils.isEmpty(item.channel_logo) && !item.channel_logo.equals("null", ignoreCase = false)) {
                AppUtils.loadImage(logoView, item.channel_logo.toString(), "circle", false)
            }
            val ctx = context
            textView.typeface = AppUtils.getTypefaceForLanguage(ctx, "4")
            textView.text = AppUtils.getLabel(ctx, "live")
            // A null isSelected counts as not selected. A selected tile shows the label and uses
            // one background drawable; any other tile hides the label and uses the other drawable.
            val selected = item.isSelected == true
            if (selected) {
                textView.visibility = View.VISIBLE
                container.background = ctx.resources.getDrawable(2131231364)
            } else {
                textView.visibility = View.GONE
                container.background = ctx.resources.getDrawable(2131231365)
            }
            // The position captured here is the one passed to bind at this time.
            itemView.setOnClickListener(ActionClickListener(this@LiveTvAdapter, item, position, 2))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OverlayViewHolder).bind(position)
    }

    /**
     * viewType is ignored, so every row gets this layout and an OverlayViewHolder.
     * onBindViewHolder's unchecked cast relies on that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mInflater = LayoutInflater.from(context)
        val view = mInflater.inflate(2131624167, parent, false)
        return OverlayViewHolder(view)
    }
}
