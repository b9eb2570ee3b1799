/*
 * Exposes one yes-or-no availability check for implementers to answer.
 */
package app.livetv;

public interface FlagProvider {
    boolean isAvailable();
}
