package Xa;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The running link-SDK session: {@code f} the cache of links made, {@code e} the request queue.
 * {@link #f()} is null until a session is started.
 */
public final class e_2 {
    private static e_2 instance;

    public final ConcurrentHashMap<Object, String> f = new ConcurrentHashMap<>();
    public final s_2 e = new s_2();

    public static e_2 f() {
        return instance;
    }

    public static synchronized e_2 start() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }
}
