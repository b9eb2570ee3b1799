/*
 * Passes flags 1, which sets bit 0, so value is always null.
 */
package app.util;

public final class EmptyOptionalValue extends OptionalValueHolder {
    public EmptyOptionalValue() {
        super(null, 1);
    }
}
