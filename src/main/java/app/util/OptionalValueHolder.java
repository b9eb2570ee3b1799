package app.util;

public abstract class OptionalValueHolder {
    public final Object value;

    public OptionalValueHolder(Object obj, int flags) {
        // Bit 0 of flags means the value is left out
        if ((flags & 1) != 0) {
            obj = null;
        }
        // Other flag bits are ignored, and value never changes after construction.
        this.value = obj;
    }
}
