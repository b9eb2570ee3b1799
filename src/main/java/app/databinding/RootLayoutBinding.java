/*
 * Abstract base holding one header RelativeLayout as a final public field and passing the view and
 * component to BindingBase with 0.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;
import binding.BindingComponent;

abstract public class RootLayoutBinding extends BindingBase {

    public final RelativeLayout headerLayout;

    public RootLayoutBinding(BindingComponent bindingComponent, View view, RelativeLayout headerLayout) {
        super(0, view, bindingComponent);
        this.headerLayout = headerLayout;
    }
}
