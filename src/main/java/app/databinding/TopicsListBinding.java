/*
 * Binds a constraint-layout screen with two lists, two text views, an inner layout and an included
 * shimmer binding, and tracks pending rebinds across itself and that child. The public constructor
 * maps seven slots once; the private one passes six to the base, clears the root's tag, links the
 * child held in listHandler and invalidates. invalidateAll, hasPendingBindings and executeBindings
 * each act on this object's flag and then on listHandler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

public final class TopicsListBinding extends ListHeaderBinding {

    public static  final IncludedLayouts sIncludes;
    public static  final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(7);
        // Here the include is on slot 0, the root itself, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"item_topics_shimmer"}, new int[] {1}, new int[] {2131624178});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427667, 2);
        sViewsWithIds.put(2131427429, 3);
        sViewsWithIds.put(2131427428, 4);
        sViewsWithIds.put(2131428358, 5);
        sViewsWithIds.put(2131428357, 6);
    }
    /**
     * Starts with all bits set, so updates count as pending until invalidateAll or executeBindings
     * replaces it.
     */
    public long mDirtyFlags = -1L;
    public TopicsListBinding(View root) {
        this(root, BindingBase.mapBindings(root, 7, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private TopicsListBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[2], (RecyclerView) bindings[6], (TextView) bindings[5], (ShimmerFrameBinding) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
    BindingBase itemHandler = listHandler;
    if (itemHandler != null) {
        setContainedBinding(itemHandler);
    }
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Read outside the lock, and only after this object's flag is found to be 0.
        if(this.listHandler.hasPendingBindings()){
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {

            // 0x2 marks only this object; listHandler is marked by the call that follows, before
            // requestRebind.
            this.mDirtyFlags = 0x2L;
        }

        listHandler.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        executeBindingsOn(this.listHandler);
    }

}
