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

    /** An operation's fragment (SpecialEffectsController.Operation is Kotlin-internal). */
    public static Fragment operationFragment(Object operation) {
        return ((SpecialEffectsController.Operation) operation).getFragment();
    }

    /** The platform transition implementation (FragmentTransition is Kotlin-internal). */
    public static Object platformImpl() {
        return FragmentTransition.PLATFORM_IMPL;
    }

    /**
     * An animation effect's end: its operation completes the effect (kind 15). AnimationEffect and
     * its info are private in DefaultSpecialEffectsController: reached by reflection.
     */
    public static void completeAnimationEffect(Object effect) {
        Object info = invoke(effect, "getAnimationInfo");
        ((SpecialEffectsController.Operation) invoke(info, "getOperation"))
                .completeEffect((SpecialEffectsController.Effect) effect);
    }

    /** Whether a transition effect runs for a pop (kind 16); TransitionEffect is private. */
    public static boolean isPop(Object effect) {
        return (Boolean) invoke(effect, "isPop");
    }

    private static Object invoke(Object target, String name) {
        try {
            java.lang.reflect.Method method = null;
            for (Class<?> c = target.getClass(); method == null && c != null; c = c.getSuperclass()) {
                try {
                    method = c.getDeclaredMethod(name);
                } catch (NoSuchMethodException e) {
                    // declared higher up
                }
            }
            if (method == null) {
                throw new NoSuchMethodException(name);
            }
            method.setAccessible(true);
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
