package helpers;

import androidx.appcompat.app.ActionBar;

import com.jwplayer.api.b.a.t_2;

/**
 * The details screen's player settings for picture in picture: its action bar, hidden when the
 * player goes into picture in picture and shown again when it comes back (release() at both
 * moments). Also hands out the playlist serializer the player parts use.
 */
public final class PlayerHelper {
    private final ActionBar actionBar;

    public PlayerHelper(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void release() {
        if (actionBar == null) {
            return;
        }
        if (actionBar.isShowing()) {
            actionBar.hide();
        } else {
            actionBar.show();
        }
    }

    public static t_2 serializer() {
        return new t_2(null, null, null, null, null);
    }
}
