/*
 * Holds seventeen views of an article screen as public final fields, so subclasses that locate the
 * views differently share one set of references. The constructor stores each argument unchanged
 * and passes 0, rootView and component to BindingBase. Nothing in this class changes the fields
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

/**
 * ArticleAppBarBinding and ArticleAppBarAltBinding both extend this class, pass null for component
 * and supply toolbarLayout from slot 0.
 */
public abstract class ArticleScreenBinding extends BindingBase {

    /**
     * Arguments are stored without null checks, so any field is null whenever the caller passed
     * null for it.
     */
    public final ImageView ivBack;
    public final LinearLayout contentLayout;
    public final TextView detailTitle;
    public final View separator;
    public final TextView messageText;
    public final LinearLayout commentList;
    public final RecyclerView commentRecycler;
    public final TextView commentTitle;
    public final RelativeLayout toolbarLayout;
    public final FrameLayout overLayLayout;
    public final SearchView searchArticle;
    public final ImageView searchIcon;
    public final NestedScrollView scrollView;
    public final LinearLayout upNextLayout;
    public final RecyclerView upNextRecyclerView;
    public final TextView upNextTitle;
    public final View divider;

    /**
     * Each argument goes to the field of the same name. Because the fields are final, they can be
     * set only here.
     */
    public ArticleScreenBinding(BindingComponent component, View rootView,
            ImageView ivBack, LinearLayout contentLayout, TextView detailTitle,
            View separator, TextView messageText, LinearLayout commentList,
            RecyclerView commentRecycler, TextView commentTitle,
            RelativeLayout toolbarLayout, FrameLayout overLayLayout,
            SearchView searchArticle, ImageView searchIcon, NestedScrollView scrollView,
            LinearLayout upNextLayout, RecyclerView upNextRecyclerView,
            TextView upNextTitle, View divider) {
        // 0 is the first BindingBase argument for every subclass, whatever views it supplies.
        super(0, rootView, component);
        this.ivBack = ivBack;
        this.contentLayout = contentLayout;
        this.detailTitle = detailTitle;
        this.separator = separator;
        this.messageText = messageText;
        this.commentList = commentList;
        this.commentRecycler = commentRecycler;
        this.commentTitle = commentTitle;
        this.toolbarLayout = toolbarLayout;
        this.overLayLayout = overLayLayout;
        this.searchArticle = searchArticle;
        this.searchIcon = searchIcon;
        this.scrollView = scrollView;
        this.upNextLayout = upNextLayout;
        this.upNextRecyclerView = upNextRecyclerView;
        this.upNextTitle = upNextTitle;
        this.divider = divider;
    }
}
