package Xa;

import java.util.ArrayList;
import java.util.List;

/** The queue of pending link-SDK requests; {@link #g} guards it, {@link #h()} stores it. */
public final class s_2 {
    public static final Object g = new Object();

    public final List<Object> b = new ArrayList<>();

    /** Persists the queue (held in memory only). */
    public void h() {
    }
}
