package app.playback2;

import java.util.ArrayList;

/** The ad managers attached to the player's playback. */
public final class PlaybackRegistry {
    public final ArrayList<AdManager> managers = new ArrayList<>();
}
