/*
 * Flags 3 also has bit 0 set, so value is always null.
 */
package app.util;

public final class EmptyOptionalValueAlt extends OptionalValueHolder {
    public EmptyOptionalValueAlt() {
        super(null, 3);
    }
}
