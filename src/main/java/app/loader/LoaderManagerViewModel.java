/*
 * Retains the LoaderInfo entries in a SparseValueArray across owner re-creation, and tears every
 * entry down when the view model is cleared.
 */
package app.loader;

import androidx.lifecycle.ViewModel;

import app.collection.SparseValueArray;

import app.loading.Loader;

public class LoaderManagerViewModel
extends ViewModel {
    public static final LoaderViewModelFactory FACTORY = new LoaderViewModelFactory();
    public final SparseValueArray loaders = new SparseValueArray();
    public boolean mStarted = false;

    @Override
    public final void onCleared() {
        SparseValueArray loaders = this.loaders;
        int count = loaders.size();
        for (int i = 0; i < count; ++i) {
            LoaderInfo loaderInfo = (LoaderInfo)loaders.valueAt(i);
            Loader loader = loaderInfo.loader;
            // For each entry, the order is cancel, abandon, detach the pending observer,
            // unregister the listener, then reset.
            loader.cancelLoad();
            loader.abandon();
            LoaderObserver loaderObserver = loaderInfo.pendingObserver;
            if (loaderObserver != null) {
                loaderInfo.j(loaderObserver);
                // onLoaderReset reaches only observers that already delivered a result. Callbacks
                // that never received data are not told to drop it.
                if (loaderObserver.hasDelivered) {
                    loaderObserver.callbacks.onLoaderReset(loaderObserver.loader);
                }
            }
            loader.unregisterListener(loaderInfo);
            if (loaderObserver != null) {
                boolean delivered = loaderObserver.hasDelivered;
            }
            loader.reset();
        }
        // Empties the array in place: each value slot up to count is nulled, then count is zeroed.
        // The backing arrays are kept, and garbage is cleared because no deleted markers remain.
        int size = loaders.count;
        Object[] values = loaders.values;
        int j = 0;
        do {
            if (j >= size) {
                loaders.count = 0;
                loaders.garbage = false;
                return;
            }
            values[j] = null;
            ++j;
        } while (true);
    }
}
