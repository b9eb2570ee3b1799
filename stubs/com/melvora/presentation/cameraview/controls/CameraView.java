// Stand-in for the Lassi picker's camera view (library not served): the fields PendingTask reads.
package com.melvora.presentation.cameraview.controls;

import android.content.Context;
import android.media.MediaActionSound;
import android.widget.FrameLayout;
import gesture.GestureAction;
import gesture.TapAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CameraView extends FrameLayout {
    /** Play sounds. */
    public boolean h;
    /** The focus sound, made on first use. */
    public MediaActionSound E;
    /** Action mapped to each gesture. */
    public HashMap<TapAction, GestureAction> i_2 = new HashMap<>();
    /** The focus marker layer. */
    public Markers f = new Markers();
    /** Camera listeners. */
    public List<Object> b = new ArrayList<>();

    public CameraView(Context context) {
        super(context);
    }

    public static class Markers {
        /** Focus ended (success or not). */
        public void e(boolean success) {
        }
    }
}
