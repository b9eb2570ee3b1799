/*
 * Ties one Loader to a J_2 base and registers itself as the loader's listener under id 0 during
 * construction. The overrides g and h forward to startLoading and stopLoading, and j calls the
 * base before clearing the pending observer and data. deliverPending re-attaches the pending
 * observer using pendingData as its LifecycleOwner, and does nothing unless both fields are set.
 */
package app.loader;

import androidx.lifecycle.J_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.loading.LoadListener;
import app.loading.Loader;

public final class LoaderInfo extends J_2
implements LoadListener {
    public final Loader loader;
    public LoaderObserver pendingObserver;
    public Object pendingData;

    public LoaderInfo(Loader loader) {
        super(0);
        this.loader = loader;
        loader.registerListener(0, this);
    }

    @Override
    public final void g() {
        this.loader.startLoading();
    }

    @Override
    public final void h() {
        this.loader.stopLoading();
    }

    @Override
    public final void j(Observer observer) {
        super.j(observer);
        // Clearing both fields after removal means deliverPending can never re-attach an observer
        // that was just removed.
        this.pendingData = null;
        this.pendingObserver = null;
    }

    public final void deliverPending() {
        Object object = this.pendingData;
        LoaderObserver loaderObserver = this.pendingObserver;
        if (object != null) {
            if (loaderObserver == null) {
                return;
            }
            // Calls super.j rather than this.j so the pending fields survive, and detaches first
            // so the following e call does not add the same observer twice.
            super.j(loaderObserver);
            this.e((LifecycleOwner)object, loaderObserver);
            return;
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(64);
        stringBuilder.append("LoaderInfo{");
        // Produces text such as LoaderInfo{1a2b3c #0 : SomeLoader{4d5e6f}}. The id is always 0,
        // and the inner hash belongs to the loader's class, not the loader instance.
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append(" #");
        stringBuilder.append(0);
        stringBuilder.append(" : ");
        Class loaderClass = this.loader.getClass();
        stringBuilder.append(loaderClass.getSimpleName());
        stringBuilder.append("{");
        stringBuilder.append(Integer.toHexString(System.identityHashCode(loaderClass)));
        stringBuilder.append("}");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
