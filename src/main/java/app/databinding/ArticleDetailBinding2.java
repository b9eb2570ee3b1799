/*
 * Binds an article detail layout. The public constructor walks the view tree with mapBindings into
 * a 14-slot array keyed by viewIdMap. It hands the WebView in slot 12 and the RelativeLayout in
 * slot 0 to WebContentBinding2, then casts the other slots to their widget types. The one piece of
 * instance state declared here is a dirty flag guarded by the object's own lock: invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ArticleDetailBinding2 extends WebContentBinding2 {

    /**
     * Maps each id key to its slot index in the bindings array; slots run 1 to 13, and slot 0 is
     * left for the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428882, 1);
        viewIdMap.put(2131428229, 2);
        viewIdMap.put(2131428240, 3);
        viewIdMap.put(2131428231, 4);
        viewIdMap.put(2131428867, 5);
        viewIdMap.put(2131427859, 6);
        viewIdMap.put(2131428105, 7);
        viewIdMap.put(2131428103, 8);
        viewIdMap.put(2131428923, 9);
        viewIdMap.put(2131427858, 10);
        viewIdMap.put(2131428856, 11);
        viewIdMap.put(2131427790, 12);
        viewIdMap.put(2131428579, 13);
    }

    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll call replaces it with 1
     * before the object is handed out.
     */
    public long dirtyFlags = -1L;

    public ArticleDetailBinding2(View view) {
        // 14 is the slot count: the root plus the 13 ids in viewIdMap.
        this(view, mapBindings(view, 14, null, viewIdMap));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view.
    private ArticleDetailBinding2(View view, Object[] bindings) {
        super(null, view, (WebView) bindings[12], (RelativeLayout) bindings[0]);

        // Each cast below checks a slot's type, so a layout whose view at that slot has another
        // type fails here with ClassCastException; the locals are not kept.
        final TextView authorName = (TextView) bindings[10];
        final LinearLayout authorLayout = (LinearLayout) bindings[6];
        final CircleImageView authorImage = (CircleImageView) bindings[8];
        final ImageView authorIcon = (ImageView) bindings[7];
        final ConstraintLayout headerLayout = (ConstraintLayout) bindings[2];
        final TextView headerText = (TextView) bindings[4];
        final ImageView headerIcon = (ImageView) bindings[3];
        final ProgressBar progressBar = (ProgressBar) bindings[13];
        final TextView headerTitle = (TextView) bindings[11];
        final TextView timeAndPaperTv = (TextView) bindings[5];
        final ImageView detailsBackICon = (ImageView) bindings[1];
        final TextView dateText = (TextView) bindings[9];
        this.container.setTag(null);
        setRootTag(view);
        // Marking the binding dirty is the last construction step, after the views are mapped and
        // tagged.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is set before the rebind request, so a hasPendingBindings check made after the
        // request already sees pending work.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The read stays under the lock so it matches writes from invalidateAll and
            // executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass: no view values are written, and
            // hasPendingBindings turns false right after.
            dirtyFlags = 0;
        }
    }
}
