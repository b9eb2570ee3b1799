/*
 * Builds a LoadingFragment from a lifecycle owner and its ViewModelStore. The owner must also be a
 * ViewModelStoreOwner, or the cast throws.
 */
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class LoaderManagerProvider {
    public static LoadingFragment create(LifecycleOwner owner) {
        return new LoadingFragment(owner, ((ViewModelStoreOwner)owner).getViewModelStore());
    }
}
