// Stand-in for the Lassi picker's crop overlay (library not served): only the members the app calls.
package com.melvora.presentation.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CropOverlayView extends View {
    /** The crop window's bounds and current rect. */
    public final CropWindowHandler g = new CropWindowHandler();

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
