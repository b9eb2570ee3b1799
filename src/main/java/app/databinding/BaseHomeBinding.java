/*
 * Keeps direct references to the views of a home-style layout so that subclasses and callers reach
 * them without lookups. It adds no binding logic: the constructor only stores each view it is
 * given and passes binding field 0, the root view and the component up to BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class BaseHomeBinding extends BindingBase {
    public final ImageView imageView;
    public final EditText inputEdit;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final EditText searchEdit;
    public final LinearLayout headerLayout;
    public final TextView labelText;
    public final TextView valueText;
    public final LinearLayout footerLayout;
    public final TextView captionText;
    public final TextView badgeText;
    public final LinearLayout actionLayout;
    public final TextView hintText;
    public final TextView detailText;
    public final LinearLayout chipLayout;
    public final TextView chipText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final TextView summaryText;
    public final TextView moreText;
    public final RelativeLayout rootLayout;

    /**
     * Arguments are assigned by name, not by their place in the field list. The parameter order
     * (imageView, titleText, searchEdit, subtitleText, and so on) differs from the declaration
     * order, and many parameters share a type. Swapping two TextView or EditText arguments
     * therefore compiles and silently stores the wrong view in a field.
     */
    public BaseHomeBinding(BindingComponent bindingComponent, View view, ImageView imageView, TextView titleText, EditText searchEdit, TextView subtitleText, LinearLayout headerLayout, TextView labelText, TextView valueText, LinearLayout footerLayout, TextView captionText, TextView badgeText, LinearLayout actionLayout, TextView hintText, TextView detailText, LinearLayout chipLayout, TextView chipText, TextView secondaryText, TextView tertiaryText, EditText inputEdit, ImageView iconImage, TextView summaryText, TextView moreText, RelativeLayout relativeLayout) {
        super(0, view, bindingComponent);
        this.imageView = imageView;
        this.titleText = titleText;
        this.searchEdit = searchEdit;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
        this.captionText = captionText;
        this.badgeText = badgeText;
        this.actionLayout = actionLayout;
        this.hintText = hintText;
        this.detailText = detailText;
        this.chipLayout = chipLayout;
        this.chipText = chipText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.inputEdit = inputEdit;
        this.iconImage = iconImage;
        this.summaryText = summaryText;
        this.moreText = moreText;
        // The last parameter becomes rootLayout. It is whatever RelativeLayout the subclass
        // passes, which need not be the view given as the root.
        this.rootLayout = relativeLayout;
    }
}
