/*
 * Factory whose a method returns a new LoaderManagerViewModel, whatever class is requested.
 */
package app.loader;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

public final class LoaderViewModelFactory implements g0_2 {
    @Override
    public final ViewModel a(Class modelClass) {
        return new LoaderManagerViewModel();
    }
}
