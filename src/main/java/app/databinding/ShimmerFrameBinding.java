/*
 * Abstract binding that holds one shimmer frame layout, supplied by a subclass, in a public final
 * field.
 */
package app.databinding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ShimmerFrameBinding extends BindingBase {

    public final ShimmerFrameLayout shimmerFrame;

    public ShimmerFrameBinding(BindingComponent component, View view, ShimmerFrameLayout shimmerFrame) {
        super(0, view, component);
        this.shimmerFrame = shimmerFrame;
    }

}
