/*
 * Callback contract with one method, onProgress, receiving a QualityEvent.
 */
package listeners;

public interface ProgressListener2 extends events.EventListener {
    void onProgress(events.QualityEvent event);
}
