/*
 * Holds final references to the views of one screen so code can use them directly. Subclasses
 * resolve the views, pass them to the constructor and keep the dirty state themselves. This class
 * only stores what it receives and passes the component and root view up to BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.bradano.utils.others.CustomProgressBar;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class BaseScreenBinding extends BindingBase {
    public final ImageView actionImage;
    public final RelativeLayout actionLayout;
    public final AppBarLayout appBar;
    public final ImageView avatarImage;
    public final RelativeLayout bottomLayout;
    public final ImageView badgeImage;
    public final TextView badgeText;
    public final RelativeLayout buttonLayout;
    public final FrameLayout containerFrame;
    public final ConstraintLayout contentLayout;
    public final ImageView closeImage;
    public final RelativeLayout footerLayout;
    public final RelativeLayout headerLayout;
    public final ImageView iconImage;
    public final ImageView logoImage;
    public final CustomProgressBar loadingBar;
    public final FrameLayout overlayFrame;
    public final ProgressBar progressSpinner;
    public final ProgressBar secondaryProgress;
    /**
     * Holds a nested binding for an included layout, not a view. HomeBinding3 passes it in from
     * slot 2 and forwards executeBindings, hasPendingBindings and invalidateAll to it.
     */
    public final BaseShimmerBinding shimmerBinding;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Parameter order does not follow field order, so a subclass must pass views in exactly this
     * sequence. Two ImageViews or two RelativeLayouts swapped by mistake still compile but land in
     * the wrong fields.
     */
    public BaseScreenBinding(BindingComponent bindingComponent, View view,
            FrameLayout containerFrame, RelativeLayout headerLayout, AppBarLayout appBar,
            ImageView logoImage, ImageView iconImage, ProgressBar progressSpinner, TextView titleText,
            RelativeLayout footerLayout, TextView subtitleText, RelativeLayout bottomLayout,
            ImageView avatarImage, ConstraintLayout contentLayout, CustomProgressBar loadingBar,
            FrameLayout overlayFrame, ImageView closeImage, ProgressBar secondaryProgress,
            RelativeLayout actionLayout, ImageView actionImage, BaseShimmerBinding shimmerBinding,
            RelativeLayout buttonLayout, ImageView badgeImage, TextView badgeText) {
        super(1, view, bindingComponent);
        // Each assignment stores the argument as given and nothing checks it for null, so a field
        // is null whenever the subclass passed null.
        this.containerFrame = containerFrame;
        this.headerLayout = headerLayout;
        this.appBar = appBar;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.progressSpinner = progressSpinner;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.bottomLayout = bottomLayout;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.overlayFrame = overlayFrame;
        this.closeImage = closeImage;
        this.secondaryProgress = secondaryProgress;
        this.actionLayout = actionLayout;
        this.actionImage = actionImage;
        this.shimmerBinding = shimmerBinding;
        this.buttonLayout = buttonLayout;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
    }
}
