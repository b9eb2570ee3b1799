package jsbridge;

import player.host.PlayerState;
import player.host.ScriptRunner;

/**
 * The web player's script bridge for track and mute settings, with the player state it keeps in
 * step.
 */
public final class TrackHost {
    public final ScriptRunner webBridge;
    public final PlayerState playerState;

    public TrackHost(ScriptRunner webBridge, PlayerState playerState) {
        this.webBridge = webBridge;
        this.playerState = playerState;
    }
}
