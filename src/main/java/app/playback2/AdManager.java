package app.playback2;

import service.PlaybackService;

/**
 * The player's ad side as its registry holds it: owner is the registry it is listed in, holder the
 * playback it plays ads on. The player unlinks it from both when it is destroyed.
 */
public final class AdManager {
    public PlaybackRegistry owner;
    public PlaybackService holder;
}
