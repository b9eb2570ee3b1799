/*
 * Holds an included binding and three container views. The constructor sets each one once, and
 * each is exposed as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class DrawerBindingBase extends BindingBase {
    public final ToolbarListBinding appBarBinding;
    public final FrameLayout contentFrame;
    public final FrameLayout rootFrame;
    public final LinearLayout menuLayout;

    public DrawerBindingBase(BindingComponent bindingComponent, View view, ToolbarListBinding appBarBinding, FrameLayout contentFrame, LinearLayout menuLayout, FrameLayout rootFrame) {
        // Passes 1 as the first BindingBase argument, where the content and item bases shown here
        // pass 0.
        super(1, view, bindingComponent);
        this.appBarBinding = appBarBinding;
        this.contentFrame = contentFrame;
        this.menuLayout = menuLayout;
        this.rootFrame = rootFrame;
    }
}
