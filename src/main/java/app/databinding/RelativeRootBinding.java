/*
 * Base for bindings rooted in a RelativeLayout: it forwards the view and component to BindingBase
 * and keeps the given layout as rootLayout for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class RelativeRootBinding extends binding.BindingBase {
    public final RelativeLayout rootLayout;

    /**
     * relativeLayout need not be the view itself; subclasses choose which mapped slot to pass.
     */
    public RelativeRootBinding(binding.BindingComponent bindingComponent, View view, RelativeLayout relativeLayout) {
        super(0, view, bindingComponent);
        this.rootLayout = relativeLayout;
    }
}
