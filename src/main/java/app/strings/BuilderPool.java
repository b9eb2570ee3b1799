/*
 * Keeps up to eight emptied StringBuilders for reuse, shared under a lock. acquire takes the one
 * released most recently or makes a new one.
 */
package app.strings;

import java.util.ArrayDeque;

/** Reused StringBuilders for building text in loops. */
public final class BuilderPool {
    private static final int MAX_POOLED = 8;
    private static final int MAX_SIZE = 8 * 1024;
    private static final ArrayDeque<StringBuilder> POOL = new ArrayDeque<>();

    private BuilderPool() {
    }

    public static StringBuilder acquire() {
        synchronized (POOL) {
            StringBuilder builder = POOL.pollFirst();
            // A new builder starts with a capacity of 8192 characters.
            return builder != null ? builder : new StringBuilder(MAX_SIZE);
        }
    }

    /** The builder's text; the builder goes back to the pool, emptied. */
    public static String release(StringBuilder builder) {
        String text = builder.toString();
        // A builder longer than MAX_SIZE is dropped, and so is any builder released while eight
        // are already held. The text is read before setLength clears it.
        if (builder.length() <= MAX_SIZE) {
            builder.setLength(0);
            synchronized (POOL) {
                if (POOL.size() < MAX_POOLED) {
                    POOL.addFirst(builder);
                }
            }
        }
        return text;
    }
}
