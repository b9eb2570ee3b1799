/*
 * Holds typed references to the views of a full post screen: the author row, counters, comment
 * input, header and media areas, related list, toolbar with search bar, tags, date and time, and
 * an included shimmer binding. Subclasses pass the resolved views to the single constructor, which
 * stores each one in a final field, so the references never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class FullPostBinding extends BindingBase {
   /**
    * Author row: its linear container, the name and date texts and the avatar image.
    */
   public final LinearLayout authorLayout;
   public final TextView authorName;
   public final TextView authorDate;
   public final ImageView authorAvatar;
   /**
    * Editable field for a comment; this class only keeps the reference and never reads or writes
    * its text.
    */
   public final EditText commentInput;
   /**
    * Count texts for likes, shares and comments, followed by the like container, the label texts
    * and the share container that go with them.
    */
   public final TextView likeCount;
   public final TextView shareCount;
   public final TextView commentCount;
   public final LinearLayout likeLayout;
   public final TextView likeLabel;
   public final TextView shareLabel;
   public final LinearLayout shareLayout;
   public final TextView commentLabel;
   /**
    * A text for the view count and a recycler view for the comment list.
    */
   public final TextView viewCount;
   public final RecyclerView commentList;
   /**
    * Footer container with a title text and a subtitle text.
    */
   public final LinearLayout footerLayout;
   public final TextView footerTitle;
   public final TextView footerSubtitle;
   /**
    * Header area: a constraint container and a shapeable image.
    */
   public final ConstraintLayout headerLayout;
   public final ShapeableImageView headerImage;
   /**
    * Four constraint containers for the action, video, bottom and overlay areas, in constructor
    * order.
    */
   public final ConstraintLayout actionLayout;
   public final ConstraintLayout videoLayout;
   public final ConstraintLayout bottomLayout;
   public final ConstraintLayout overlayLayout;
   /**
    * A shapeable thumbnail, then a recycler view of related items with its title and subtitle
    * texts.
    */
   public final ShapeableImageView thumbnailImage;
   public final RecyclerView relatedList;
   public final TextView relatedTitle;
   public final TextView relatedSubtitle;
   /**
    * Content and media containers, with the header title and date texts between them.
    */
   public final LinearLayout contentLayout;
   public final TextView headerTitle;
   public final TextView headerDate;
   public final LinearLayout mediaLayout;
   /**
    * Two title texts, the second tied to the toolbar.
    */
   public final TextView title;
   public final TextView toolbarLable;
   /**
    * Search field, its container and a close image.
    */
   public final EditText searchInput;
   public final LinearLayout searchLayout;
   public final ImageView closeButton;
   /**
    * Toolbar container, a status text and a back image.
    */
   public final RelativeLayout toolbarLayout;
   public final TextView statusText;
   public final ImageView backButton;
   /**
    * Tag container with its value and label texts, then separate date and time texts.
    */
   public final LinearLayout tagLayout;
   public final TextView tagText;
   public final TextView tagLabel;
   public final TextView dateText;
   public final TextView timeText;
   /**
    * The binding of the included item_home_shimmer layout.
    */
   public final BaseShimmerBinding articleModel;
   /**
    * Relative layout passed as the last constructor argument.
    */
   public final RelativeLayout rootLayout;

   public FullPostBinding(BindingComponent component, View view, LinearLayout authorLayout, TextView authorName, TextView authorDate, ImageView authorAvatar, EditText commentInput, TextView likeCount, TextView shareCount, TextView commentCount, LinearLayout likeLayout, TextView likeLabel, TextView shareLabel, LinearLayout shareLayout, TextView commentLabel, TextView viewCount, RecyclerView commentList, LinearLayout footerLayout, TextView footerTitle, TextView footerSubtitle, ConstraintLayout headerLayout, ShapeableImageView headerImage, ConstraintLayout actionLayout, ConstraintLayout videoLayout, ConstraintLayout bottomLayout, ConstraintLayout overlayLayout, ShapeableImageView thumbnailImage, RecyclerView relatedList, TextView relatedTitle, TextView relatedSubtitle, LinearLayout contentLayout, TextView headerTitle, TextView headerDate, LinearLayout mediaLayout, TextView title, TextView toolbarLable, EditText searchInput, LinearLayout searchLayout, ImageView closeButton, RelativeLayout toolbarLayout, TextView statusText, ImageView backButton, LinearLayout tagLayout, TextView tagText, TextView tagLabel, TextView dateText, TextView timeText, BaseShimmerBinding articleModel, RelativeLayout rootLayout) {
      // The base receives a count of 1, the root view and the component; each later argument is
      // stored in the field of the same name, in declaration order.
      super(1, view, component);
      this.authorLayout = authorLayout;
      this.authorName = authorName;
      this.authorDate = authorDate;
      this.authorAvatar = authorAvatar;
      this.commentInput = commentInput;
      this.likeCount = likeCount;
      this.shareCount = shareCount;
      this.commentCount = commentCount;
      this.likeLayout = likeLayout;
      this.likeLabel = likeLabel;
      this.shareLabel = shareLabel;
      this.shareLayout = shareLayout;
      this.commentLabel = commentLabel;
      this.viewCount = viewCount;
      this.commentList = commentList;
      this.footerLayout = footerLayout;
      this.footerTitle = footerTitle;
      this.footerSubtitle = footerSubtitle;
      this.headerLayout = headerLayout;
      this.headerImage = headerImage;
      this.actionLayout = actionLayout;
      this.videoLayout = videoLayout;
      this.bottomLayout = bottomLayout;
      this.overlayLayout = overlayLayout;
      this.thumbnailImage = thumbnailImage;
      this.relatedList = relatedList;
      this.relatedTitle = relatedTitle;
      this.relatedSubtitle = relatedSubtitle;
      this.contentLayout = contentLayout;
      this.headerTitle = headerTitle;
      this.headerDate = headerDate;
      this.mediaLayout = mediaLayout;
      this.title = title;
      this.toolbarLable = toolbarLable;
      this.searchInput = searchInput;
      this.searchLayout = searchLayout;
      this.closeButton = closeButton;
      this.toolbarLayout = toolbarLayout;
      this.statusText = statusText;
      this.backButton = backButton;
      this.tagLayout = tagLayout;
      this.tagText = tagText;
      this.tagLabel = tagLabel;
      this.dateText = dateText;
      this.timeText = timeText;
      this.articleModel = articleModel;
      this.rootLayout = rootLayout;
   }
}
