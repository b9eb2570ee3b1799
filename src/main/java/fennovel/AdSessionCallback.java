/*
 * Callback pair: one method takes a string, one takes nothing.
 */
package fennovel;

public interface AdSessionCallback {
    void onMessage(String message);

    void onFinished();
}
