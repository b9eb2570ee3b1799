/*
 * Abstract holder for a header binding, a toolbar and a list handed in by a subclass; it passes 1
 * to BindingBase, where the bases here that hold only views pass 0.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ToolbarListBinding extends BindingBase {

    public final ItemHomeBindingBase header;

    public final Toolbar toolbar;

    public final RecyclerView recyclerView;
    public ToolbarListBinding(BindingComponent bindingComponent, View root, ItemHomeBindingBase header, Toolbar toolbar, RecyclerView recyclerView) {
        super(1, root, bindingComponent);
        this.header=header;

        this.toolbar=toolbar;

        this.recyclerView=recyclerView;

    }
}
