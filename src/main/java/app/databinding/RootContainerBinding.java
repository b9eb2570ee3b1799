/*
 * Base binding holding one RelativeLayout, rootContainer, set once in the constructor; the view
 * and component go to BindingBase with 0 as its first argument.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class RootContainerBinding extends BindingBase {

    public final RelativeLayout rootContainer;

    public RootContainerBinding(final BindingComponent bindingComponent, final View view,
                                final RelativeLayout rootContainer) {
        super(0, view, bindingComponent);
        this.rootContainer = rootContainer;
    }

}
