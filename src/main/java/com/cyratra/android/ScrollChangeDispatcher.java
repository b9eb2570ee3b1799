/*
 * Registers itself once as a scroll listener on a view's ViewTreeObserver and forwards each scroll
 * change to the listeners in its list, in list order. The view is held weakly, so the dispatcher
 * does not keep it alive. unregister detaches from the observer if the view still exists, drops
 * the reference and empties the listener list.
 */
package com.cyratra.android;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ScrollChangeDispatcher implements ViewTreeObserver.OnScrollChangedListener {
    public final void unregister() {
        WeakReference weakReference = this.viewRef;
        // If the view has already been collected, removal from the observer is skipped, but the
        // listeners are still cleared below.
        if (weakReference != null && weakReference.get() != null) {
            ViewTreeObserver viewTreeObserver = ((View) this.viewRef.get()).getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnScrollChangedListener(this);
            }
            // A second call to unregister finds viewRef null and only clears an empty list.
            this.viewRef.clear();
            this.viewRef = null;
        }
        ArrayList arrayList = this.listeners;
        arrayList.clear();
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        // A listener that adds to or removes from this list during dispatch causes a
        // ConcurrentModificationException.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ViewTreeObserver.OnScrollChangedListener) it.next()).onScrollChanged();
        }
    }

    public final ArrayList listeners;
    /**
     * Null after unregister; the constructor is the only place it is set.
     */
    public WeakReference viewRef;

    public ScrollChangeDispatcher(android.view.View view) {
        ArrayList arrayList = new ArrayList();
        this.listeners = arrayList;
        WeakReference weakReference2 = this.viewRef;
        if (weakReference2 != null && weakReference2.get() != null) {
            return;
        }
        WeakReference weakReference3 = new WeakReference(view);
        this.viewRef = weakReference3;
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnScrollChangedListener(this);
        }
    }
}
