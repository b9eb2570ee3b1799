/*
 * Abstract base that stores two RecyclerViews, two TextViews, a ConstraintLayout and a nested
 * ShimmerFrameBinding, passing 1 to BindingBase where the other bases shown pass 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ListHeaderBinding extends BindingBase {
    public final ConstraintLayout container;
    public final ShimmerFrameBinding listHandler;
    public final RecyclerView listPrimary;
    public final RecyclerView listSecondary;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The parameter order differs from the field order, so subclasses must pass the primary list,
     * title, container, secondary list, subtitle and nested binding in exactly this sequence.
     */
    public ListHeaderBinding(BindingComponent o, View view, RecyclerView listPrimary, TextView titleText, ConstraintLayout container, RecyclerView listSecondary, TextView subtitleText, ShimmerFrameBinding listHandler) {
        super(1, view, o);
        this.listPrimary = listPrimary;
        this.titleText = titleText;
        this.container = container;
        this.listSecondary = listSecondary;
        this.subtitleText = subtitleText;
        this.listHandler = listHandler;
    }
}
