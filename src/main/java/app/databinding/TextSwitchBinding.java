/*
 * Abstract holder for a title text view and a switch, both supplied by a subclass, passing 0 and
 * the root to BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class TextSwitchBinding extends BindingBase {

    public final TextView titleView;

    public final SwitchCompat switchView;
    public TextSwitchBinding(BindingComponent bindingComponent, View root, TextView titleView, SwitchCompat switchView) {
        super(0, root, bindingComponent);
        this.titleView=titleView;

        this.switchView=switchView;

    }
}
