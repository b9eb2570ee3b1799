package reporting;

import app.playback.TrackSelectionHandler;

/** Media events of the player that need its current track selection handler. */
public final class MediaEventListener {
    public TrackSelectionHandler trackHandler;
}
