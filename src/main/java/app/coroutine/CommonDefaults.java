/*
 * Static ValueHolder slots: a mutable current, initially null, and an EMPTY holder built from
 * three nulls.
 */
package app.coroutine;

import app.values.ValueHolder;

public abstract class CommonDefaults {
    public static ValueHolder current;
    public static final ValueHolder EMPTY = new ValueHolder(null, null, null);
}
