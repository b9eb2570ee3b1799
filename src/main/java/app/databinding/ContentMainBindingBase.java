/*
 * Holds the seven views shared by ContentMainBinding and ContentMainVariantBinding. Each view is
 * assigned once in the constructor and kept in a final field for callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ContentMainBindingBase extends BindingBase {
    public final TextView badgeView;
    public final TextView countView;
    public final TextView durationView;
    public final RelativeLayout headerLayout;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Callers pass the views in this parameter order, which differs from the order the fields are
     * declared in. The constructor passes 0 as the first argument to BindingBase.
     */
    public ContentMainBindingBase(BindingComponent bindingComponent, View view, TextView titleView, TextView subtitleView, TextView durationView, TextView countView, RecyclerView recyclerView, RelativeLayout headerLayout, TextView badgeView) {
        super(0, view, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.countView = countView;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.badgeView = badgeView;
    }
}
