/*
 * Observer that passes each changed value to the callbacks' onLoadFinished together with its
 * loader. It records in hasDelivered that at least one value arrived, which the view model checks
 * before sending onLoaderReset.
 */
package app.loader;

import androidx.lifecycle.Observer;

import app.loading.Loader;

public final class LoaderObserver implements Observer {
    public final LoaderCallbacks callbacks;
    public final Loader loader;
    public boolean hasDelivered = false;

    public LoaderObserver(Loader loader, LoaderCallbacks loaderCallbacks) {
        this.loader = loader;
        this.callbacks = loaderCallbacks;
    }

    @Override
    public final void onChanged(Object data) {
        this.hasDelivered = true;
        this.callbacks.onLoadFinished(this.loader, data);
    }

    @Override
    public final String toString() {
        return this.callbacks.toString();
    }
}
