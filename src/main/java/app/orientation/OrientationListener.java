package app.orientation;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import app.auth.util.CommonUtils;
import app.monitor.PlayerHelper;

/**
 * The device's orientation sensor at the given rate: when the screen orientation changes, the
 * helper records it and the player's analytics are told.
 */
public final class OrientationListener extends OrientationEventListener {
    public final PlayerHelper helper;

    public OrientationListener(PlayerHelper helper, Context context, int rate) {
        super(context, rate);
        this.helper = helper;
    }

    @Override
    public final void onOrientationChanged(int degrees) {
        if (!(helper.context instanceof Activity)) {
            return;
        }
        int orientation = CommonUtils.getScreenOrientation((Activity) helper.context);
        if (orientation != helper.lastOrientation) {
            helper.lastOrientation = orientation;
            helper.analytics.setOrientation(CommonUtils.mapOrientation(orientation));
        }
    }
}
