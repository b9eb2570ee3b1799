package androidx.fragment.app;

import androidx.core.app.SharedElementCallback;

/**
 * A fragment's enter shared-element callback, which Fragment keeps package-private; the app's
 * transition step (app.tasks3.DispatchRunnable kind 16) reads it.
 */
public final class FragmentEffectAccess {
    private FragmentEffectAccess() {
    }

    public static SharedElementCallback getEnterTransitionCallback(Fragment fragment) {
        return fragment.getEnterTransitionCallback();
    }
}
