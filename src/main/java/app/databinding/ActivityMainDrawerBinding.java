/*
 * Binds a layout whose single included binding, appBarBinding, sits in slot 4. The public
 * constructor maps 6 slots. The private one hands appBarBinding and three container views to
 * DrawerBindingBase, registers appBarBinding with setContainedBinding, clears tags and ends with
 * invalidateAll. The flag methods work as a set: invalidateAll sets dirtyFlags to 2 and marks
 * appBarBinding, executeBindings clears the flag and runs appBarBinding, and hasPendingBindings
 * checks both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import binding.BindingBase;

public final class ActivityMainDrawerBinding extends DrawerBindingBase {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        IncludedLayouts layouts = new IncludedLayouts(6);
        includedLayouts = layouts;
        // One layout is included under slot 1 and fills slot 4, which the constructor casts to
        // ToolbarListBinding.
        layouts.setIncludes(1, new String[]{"app_bar_main"}, new int[]{4}, new int[]{2131623999});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Only slot 5 comes from an ID lookup. Slot 3 has no entry here and is read only when it
        // is non-null.
        sparseIntArray.put(2131427846, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.appBarBinding);
    }

    public ActivityMainDrawerBinding(View view) {
        this(view, BindingBase.mapBindings(view, 6, includedLayouts, viewsWithIds));
    }

    private ActivityMainDrawerBinding(View view, Object[] bindings) {
        // The superclass order differs from slot order: slot 1 becomes contentFrame, slot 2
        // menuLayout and slot 0 rootFrame.
        super(null, view, (ToolbarListBinding) bindings[4], (FrameLayout) bindings[1], (LinearLayout) bindings[2], (FrameLayout) bindings[0]);
        this.dirtyFlags = -1;
        // Type check for the bound view that gets no field
        DrawerLayout drawerAt5 = (DrawerLayout) bindings[5];
        BindingBase appBar = this.appBarBinding;
        if (appBar != null) {
            setContainedBinding(appBar);
        }
        this.contentFrame.setTag(null);
        // Slot 3 is optional: a null entry skips HomeCardBinder.bind.
        Object obj = bindings[3];
        if (obj != null) {
            HomeCardBinder.bind((View) obj);
        }
        this.menuLayout.setTag(null);
        this.rootFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.appBarBinding.invalidateAll();
        requestRebind();
    }
}
