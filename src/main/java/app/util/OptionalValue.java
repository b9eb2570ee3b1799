/*
 * Passes value and flags through; any odd flags value makes the stored value null.
 */
package app.util;

public final class OptionalValue extends OptionalValueHolder {
    public OptionalValue(Object obj, int flags) {
        super(obj, flags);
    }
}
