/*
 * Callback contract with one method, onPlaylistItemUpdate, receiving a ProgressEvent2.
 */
package listeners;

public interface PlaylistItemListener extends events.EventListener {
    void onPlaylistItemUpdate(events.ProgressEvent2 event);
}
