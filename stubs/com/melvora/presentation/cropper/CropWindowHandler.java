// Stand-in for the Lassi picker's crop window handler (library not served): only the members the app calls.
package com.melvora.presentation.cropper;

import android.graphics.RectF;

public class CropWindowHandler {
    private final RectF rect = new RectF();
    public float boundRight;
    public float boundBottom;
    public float contentWidth;
    public float contentHeight;
    public float scaleX = 1f;
    public float scaleY = 1f;

    /** A copy of the current crop window. */
    public RectF currentRect() {
        return new RectF(rect);
    }

    public void applyRect(RectF newRect) {
        rect.set(newRect);
    }
}
