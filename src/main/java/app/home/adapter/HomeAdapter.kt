/*
 * Drives a RecyclerView in one of two modes, fixed by the constructor through viewType. Mode 0
 * lists Category titles from a given list in CategoryHolder rows. Mode 1 starts empty, is filled
 * by replaceItems, and inflates layoutid through DataBinderRegistry; it binds Language, State or
 * Category data depending on which binding class that layout produced. getItemCount,
 * onCreateViewHolder and onBindViewHolder each branch on viewType. arrayList and listItems hold
 * different kinds of value in each mode, so every cast depends on the mode.
 */
package app.home.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.BindingBase
import binder.DataBinderRegistry
import app.databinding.ItemCardBinding2
import app.databinding.ItemCardBinding3
import app.databinding.ItemHeaderBaseBinding
import app.feed.ItemClickListener
import app.holder.BindingHolder
import app.listeners.HomeItemClickListener
import app.util.AppUtils
import com.bradano.R
import com.bradano.models.masterHit.Category
import com.bradano.models.masterHit.Language
import com.bradano.models.masterHit.State

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * In mode 0 this is the category List; in mode 1 it is the load callback passed to the second
     * constructor.
     */
    val listItems: Any?

    constructor(mItems: List<*>, homeItemClick: HomeItemClickListener, layout: Int) {
        // Mode 0 keeps the click listener in arrayList, so replaceItems must not be called on an
        // adapter built this way.
        this.listItems = mItems
        arrayList = homeItemClick
        layoutid = layout
        viewType = 0
    }

    constructor(layout: Int, onLoadListener: Function2<*, *, *>?) {
        // Mode 1 starts with an empty list, so getItemCount returns 0 until replaceItems supplies
        // items.
        listItems = onLoadListener
        arrayList = ArrayList<Any?>()
        layoutid = layout
        viewType = 1
    }

    override fun getItemCount(): Int {
        if (viewType == 0) {
            return (listItems as List<*>).size
        }
        return (arrayList as ArrayList<*>).size
    }

    /**
     * The holder type must match the mode (BindingHolder for 1, CategoryHolder for 0), which
     * onCreateViewHolder guarantees.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (viewType != 0) {
            val bindingHolder = holder as BindingHolder
            val item = (arrayList as ArrayList<*>)[position]
            val mBdBinding = bindingHolder.binding
            val selectedBackground = R.drawable.item_shape_select
            val selectedIcon = R.drawable.option_select
            // The binding class decides the item type: ItemCardBinding2 expects Language,
            // ItemCardBinding3 expects State and ItemHeaderBaseBinding expects Category; a
            // mismatched list throws ClassCastException.
            if (mBdBinding is ItemCardBinding2) {
                val language = item as Language
                val stripHtml = AppUtils.stripHtml(language.lang_name)
                mBdBinding.titleView.setText(stripHtml)
                val typeface = AppUtils.getTypefaceForLanguage(
                    mBdBinding.titleView.context,
                    "4"
                )
                mBdBinding.titleView.setTypeface(typeface)
                val imageView = mBdBinding.imageLeft
                var str: String? = ""
                if (AppUtils.isDarkModeEnabled(imageView.context)) {
                    if (!TextUtils.isEmpty(language.dark_logo)) {
                        str = language.dark_logo
                    }
                } else {
                    str = language.lang_logo
                }
                AppUtils.loadImage(imageView, str, "circle", false)
                // Selection swaps the row background and the right-hand icon. The selected icon
                // option_select is shared by all three bindings, and Language and State also share
                // the item_shape_select background.
                val background: Int =
                    if (!language.isSelected) R.drawable.bg_blue_stroke_only else selectedBackground
                val container = mBdBinding.container
                container.setBackgroundResource(background)
                val iconRes: Int = if (!language.isSelected) R.drawable.option_unselect else selectedIcon
                mBdBinding.imageRight.setImageResource(iconRes)
                // The listener gets the language, this adapter and the position, so the handler
                // can reach both the data and the adapter.
                container.setOnClickListener(
                    ActionClickListener(language, this, position, 9)
                )
            } else if (mBdBinding is ItemCardBinding3) {
                val state = item as State
                val stripHtml2 = AppUtils.stripHtml(state.state_name)
                mBdBinding.labelView.setText(stripHtml2)
                val typeface2 = AppUtils.getTypefaceForLanguage(
                    mBdBinding.labelView.context,
                    "4"
                )
                mBdBinding.labelView.setTypeface(typeface2)
                val iconView = mBdBinding.iconView
                var str2: String? = ""
                // Dark mode prefers dark_state_logo and falls back to state_logo when it is empty;
                // for example, an empty dark logo in dark mode loads state_logo.
                if (AppUtils.isDarkModeEnabled(iconView.context)) {
                    if (!TextUtils.isEmpty(state.dark_state_logo)) {
                        str2 = state.dark_state_logo
                    } else {
                        str2 = state.state_logo
                    }
                } else {
                    str2 = state.state_logo
                }
                AppUtils.loadImage(iconView, str2, "circle", false)
                val background: Int =
                    if (!state.isSelected) R.drawable.bg_blue_stroke_only else selectedBackground
                val container = mBdBinding.containerLayout
                container.setBackgroundResource(background)
                val iconRes: Int =
                    if (!state.isSelected) R.drawable.dotted_line_select else selectedIcon
                mBdBinding.thumbView.setImageResource(iconRes)
                container.setOnClickListener(
                    ActionClickListener(state, this, position, 8)
                )
            } else if (mBdBinding is ItemHeaderBaseBinding) {
                val category = item as Category
                val textView = mBdBinding.label
                // The label is always marked selected, independent of category.isSelected.
                textView.isSelected = true
                textView.setText(AppUtils.stripHtml(category.category_title))
                val typeface3 = AppUtils.getTypefaceForLanguage(
                    textView.context,
                    "4"
                )
                textView.setTypeface(typeface3)
                val imageView2 = mBdBinding.startIcon
                var str3: String? = ""
                if (AppUtils.isDarkModeEnabled(imageView2.context)) {
                    if (!TextUtils.isEmpty(category.dark_cat_logo)) {
                        str3 = category.dark_cat_logo
                    } else {
                        str3 = category.category_logo
                    }
                } else {
                    str3 = category.category_logo
                }
                AppUtils.loadImage(imageView2, str3, "circle", false)
                val background: Int =
                    if (!category.isSelected) R.drawable.top_left_right_corner else R.drawable.top_left_right_corner
                val container = mBdBinding.root
                container.setBackgroundResource(background)
                val iconRes: Int =
                    if (!category.isSelected) R.drawable.dotted_line_select else selectedIcon
                mBdBinding.endIcon.setImageResource(iconRes)
                container.setOnClickListener(
                    ActionClickListener(category, this, position, 7)
                )
            }
            // This return ends mode-1 binding before the CategoryHolder cast below, which would
            // throw for a BindingHolder.
            return
        }
        val categoryHolder = holder as CategoryHolder
        val textView2 = categoryHolder.titleText
        val typeface4 = AppUtils.getTypefaceForLanguage(
            textView2.context,
            "4"
        )
        textView2.setTypeface(typeface4)
        val adapter = categoryHolder.homeAdapter
        // The title is read through the holder's homeAdapter, which onCreateViewHolder sets to
        // this adapter, so listItems must be the category List.
        textView2.setText(AppUtils.stripHtml(((adapter.listItems as List<*>)[position] as Category).category_title))
        categoryHolder.container.setOnClickListener(ItemClickListener(adapter, position, 3))
    }

    /**
     * itemType is ignored and the viewType field alone picks the holder, so every row of one
     * adapter uses the same layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            viewHolder = CategoryHolder(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false)
            )
        } else {
            // A binding of any class other than the three handled in onBindViewHolder is inflated
            // but left unfilled.
            val binding: BindingBase = DataBinderRegistry.inflate(
                layoutid,
                LayoutInflater.from(parent.context),
                parent
            )
            viewHolder = BindingHolder(binding)
        }
        return viewHolder
    }

    /**
     * Replaces the mode-1 contents in place and redraws every row; in mode 0 arrayList holds the
     * listener, so the cast throws.
     */
    fun replaceItems(items: List<*>) {
        val list = arrayList as ArrayList<Any?>
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * In mode 0 this is the HomeItemClickListener; in mode 1 it is the ArrayList of displayed
     * items.
     */
    val arrayList: Any

    /**
     * 0 means the category list and 1 means binding rows; the constructor sets it once.
     */
    val viewType: Int

    /**
     * Only mode 1 inflates this layout; mode 0 always uses item_category.
     */
    val layoutid: Int
}
