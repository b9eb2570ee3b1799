package app.pip;

import android.content.pm.PackageManager;
import android.os.Build;

import com.bradano.details.activities.DetailsActivity;

import ads.AdEventHandler;

import app.playback.ui.PlayerControlsContainer;
import app.ui.controls.ControlsLayout;

import errors.ErrorReporter;

import helpers.PlayerHelper;

import jsbridge.PlayerBridge;

import player.host.PlayerHost;

/**
 * The player's picture-in-picture side: the details screen registered for it, and the player
 * parts that change when picture in picture ends.
 */
public final class PictureInPictureHelper {
    public DetailsActivity activity;
    public PlayerHelper playerHelper;
    public ErrorReporter errorReporter;
    public AdEventHandler adEventHandler;
    public ControlsLayout uiManager;
    public PlayerHost playerHost;
    public PlayerControlsContainer controlsContainer;
    public PlayerBridge playbackController;
    /**
     * Set while the player is shown in picture in picture.
     */
    public boolean pictureInPicture;
    /**
     * Whether the player may go to picture in picture at all; shorts switch it off.
     */
    public boolean pipEnabled = true;

    /** Registers the details screen (and its player settings) for picture in picture. */
    public final void bind(DetailsActivity activity, PlayerHelper playerHelper) {
        this.activity = activity;
        this.playerHelper = playerHelper;
    }

    /** Whether the registered screen is in picture-in-picture mode now. */
    public final boolean isRegistered() {
        return activity != null && Build.VERSION.SDK_INT >= 24 && activity.isInPictureInPictureMode();
    }

    /** Whether the device offers picture in picture to the registered screen. */
    public final boolean isSupported() {
        return activity != null && Build.VERSION.SDK_INT >= 26
                && activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public final boolean isPipAllowed() {
        return pipEnabled && isSupported();
    }
}
