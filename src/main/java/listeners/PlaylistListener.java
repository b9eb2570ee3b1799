/*
 * Implemented by CuePointManager, whose onPlaylistItem receives an ItemChangeEvent.
 */
package listeners;

public interface PlaylistListener extends events.EventListener {
    void onPlaylistItem(events.ItemChangeEvent itemChangeEvent);
}
