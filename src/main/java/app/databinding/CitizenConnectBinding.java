/*
 * Final view fields set once by the constructor from what a concrete subclass passes, with
 * shimmerBinding holding an included layout's binding rather than a view; BindingBase receives the
 * root and binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;
import binding.BindingComponent;

/**
 * Views of the activity_citizen_connect layout and the binding of its included
 * item_home_shimmer layout.
 */
public abstract class CitizenConnectBinding extends BindingBase {
    public final ImageView backButton;
    public final RelativeLayout constituencyRL;
    public final TextView constituencyTv;
    public final TextView continueTv;
    public final TextView descTv;
    public final ConstraintLayout main;
    public final ConstraintLayout rootLayout;
    public final BaseShimmerBinding shimmerBinding;
    public final RelativeLayout stateRl;
    public final TextView stateTv;

    public CitizenConnectBinding(BindingComponent bindingComponent, View root, ImageView backButton, RelativeLayout constituencyRL, TextView constituencyTv, TextView continueTv, TextView descTv, ConstraintLayout main, ConstraintLayout rootLayout, BaseShimmerBinding shimmerBinding, RelativeLayout stateRl, TextView stateTv) {
        // Passes 1 as the first argument, as the other bindings with an included binding field do;
        // those without one pass 0.
        super(1, root, bindingComponent);
        this.backButton = backButton;
        this.constituencyRL = constituencyRL;
        this.constituencyTv = constituencyTv;
        this.continueTv = continueTv;
        this.descTv = descTv;
        // main and rootLayout are both ConstraintLayouts passed next to each other, so exchanging
        // them in a subclass call compiles and binds each to the other's field.
        this.main = main;
        this.rootLayout = rootLayout;
        this.shimmerBinding = shimmerBinding;
        this.stateRl = stateRl;
        this.stateTv = stateTv;
    }
}
