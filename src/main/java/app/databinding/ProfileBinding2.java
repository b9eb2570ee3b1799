/*
 * Abstract base for a profile screen that holds thirty-two views as public final fields: ten
 * RelativeLayouts, sixteen TextViews, two CircleImageViews, one ImageView, one MaterialCardView,
 * one SwitchCompat and one plain View. Its single constructor takes the binding component, the
 * root and every view in field order. It hands 0, the root and the component to BindingBase, then
 * assigns each view to the field of the same name. No view is read or changed here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBinding2 extends binding.BindingBase {
    
    public final RelativeLayout headerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final RelativeLayout actionLayout;

    public final TextView priceText;

    public final TextView countText;

    public final RelativeLayout rowLayout;

    public final TextView dateText;

    /**
     * CircleImageView is an ImageView subclass from the circleimageview library that draws its
     * image clipped to a circle.
     */
    public final CircleImageView avatarImage;

    public final ImageView iconImage;

    public final RelativeLayout badgeLayout;

    public final TextView badgeText;

    /**
     * Typed as plain View, so any widget-specific call needs a cast.
     */
    public final View dividerView;

    public final TextView statusText;

    public final TextView detailText;

    public final RelativeLayout footerLayout;

    public final TextView noteText;

    public final MaterialCardView cardView;

    public final TextView phoneText;

    public final TextView addressText;

    public final RelativeLayout listLayout;

    public final RelativeLayout gridLayout;

    public final TextView infoText;

    public final RelativeLayout bottomLayout;

    /**
     * The second CircleImageView; it is kept apart from avatarImage only by name and position.
     */
    public final CircleImageView profileImage;

    public final TextView nicknameText;

    public final RelativeLayout tipLayout;

    public final TextView tipText;

    /**
     * SwitchCompat is the AppCompat switch, so its checked state goes through the CompoundButton
     * methods.
     */
    public final SwitchCompat switchToggle;

    public final TextView footnoteText;

    public final TextView summaryText;

    public final RelativeLayout settingsLayout;
    /**
     * Parameters match the fields one for one and in the same order. Many of them share the
     * TextView or RelativeLayout type, so swapping two such arguments still compiles but stores
     * the views in the wrong fields.
     */
    public ProfileBinding2(final binding.BindingComponent bindingComponent, final View root,
            final RelativeLayout headerLayout, final TextView titleText, final TextView subtitleText,
            final RelativeLayout actionLayout, final TextView priceText, final TextView countText,
            final RelativeLayout rowLayout, final TextView dateText,
            final CircleImageView avatarImage, final ImageView iconImage,
            final RelativeLayout badgeLayout, final TextView badgeText, final View dividerView,
            final TextView statusText, final TextView detailText, final RelativeLayout footerLayout,
            final TextView noteText, final MaterialCardView cardView, final TextView phoneText,
            final TextView addressText, final RelativeLayout listLayout,
            final RelativeLayout gridLayout, final TextView infoText,
            final RelativeLayout bottomLayout, final CircleImageView profileImage,
            final TextView nicknameText, final RelativeLayout tipLayout, final TextView tipText,
            final SwitchCompat switchToggle, final TextView footnoteText, final TextView summaryText,
            final RelativeLayout settingsLayout) {
        // The component and 0 go straight to BindingBase. No view parameter is checked for null here.
        super(0, root, bindingComponent);
        // These assignments come after the super call, so BindingBase's constructor runs before
        // any of these fields is set and cannot see them.
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionLayout = actionLayout;
        this.priceText = priceText;
        this.countText = countText;
        this.rowLayout = rowLayout;
        this.dateText = dateText;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.dividerView = dividerView;
        this.statusText = statusText;
        this.detailText = detailText;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
        this.cardView = cardView;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.listLayout = listLayout;
        this.gridLayout = gridLayout;
        this.infoText = infoText;
        this.bottomLayout = bottomLayout;
        this.profileImage = profileImage;
        this.nicknameText = nicknameText;
        this.tipLayout = tipLayout;
        this.tipText = tipText;
        this.switchToggle = switchToggle;
        this.footnoteText = footnoteText;
        this.summaryText = summaryText;
        this.settingsLayout = settingsLayout;
    }
}
