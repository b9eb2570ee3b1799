/*
 * Stores the GPU size limit and derives the unit's maximum widget height from it.
 */
package com.cyratra.android;

import com.cyratra.android.utils.TBLSdkDetailsHelper;

import logging.Logger2;

public final class MaxWidgetSizeCallback {
    public final TBLClassicUnit unit;

    public MaxWidgetSizeCallback(TBLClassicUnit unit) {
        this.unit = unit;
    }

    public final void onMaxWidgetSizeRetrieved2(int maxWidgetHeight) {
        TBLClassicUnit.sMaxWidgetSizeGpu = maxWidgetHeight;
        // Height is capped at twice the display height; e.g. limit 4096 with display 1920 gives
        // min(4096, 3840) = 3840.
        unit.mWidgetMaxHeight = Math.min(maxWidgetHeight, TBLSdkDetailsHelper.getDisplayHeight(unit.getContext()) * 2);
        Logger2.debug(TBLClassicUnit.TAG, "onMaxWidgetSizeRetrieved(): mWidgetMaxHeight = [" + unit.mWidgetMaxHeight + "], sMaxWidgetSizeGpu = [" + TBLClassicUnit.sMaxWidgetSizeGpu + "]");
    }
}
