package androidx.media3.common;

import java.util.ArrayList;

/**
 * One R8-merged holder (not a media3 class): three untyped slots that each user casts to its own
 * parts. ScriptRunner keeps its queued scripts in b, itself in c and the pending setup script in d.
 */
public final class G_2 {
    public Object b;
    public Object c;
    public Object d;

    public G_2(Object c) {
        this.b = new ArrayList();
        this.c = c;
    }
}
