package events;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import player.ui.PlayerEvent;

/** Visual quality change: the level now shown, mode and reason of the change. */
public class ActionEvent extends EventPayload {
    public final QualityLevel level;
    public final int mode;
    public final int reason;

    public ActionEvent(PlayerEvent player, QualityLevel level, int mode, int reason) {
        super(player);
        this.level = level;
        this.mode = mode;
        this.reason = reason;
    }
}
