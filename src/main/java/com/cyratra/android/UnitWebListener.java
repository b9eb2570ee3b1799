/*
 * Adapts web render callbacks to the unit: successes and failures go to its dispatch methods, size
 * and orientation values are converted to pixels first, and other events go to the optional
 * classic listener.
 */
package com.cyratra.android;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.cyratra.android.listeners.TBLWebListener;

import logging.Logger2;

public final class UnitWebListener extends TBLWebListener {
  public final TBLClassicUnit unit;

  public UnitWebListener(TBLClassicUnit unit) {
    this.unit = unit;
  }

  @Override
  public final void onRenderSuccessful(String placement, int height) {
    Logger2.debug(TBLClassicUnit.TAG, "onRenderSuccessful: " + placement);
    unit.dispatchLoadSuccessful();
  }

  @Override
  public final void onRenderFailed(String placement, String errorMessage) {
    Logger2.error(TBLClassicUnit.TAG, "onRenderFailed: " + placement + " " + errorMessage);
    unit.dispatchLoadFailed(errorMessage);
  }

  @Override
  public final void onResize(String placement, int height) {
    // The serial number increments before the placement check, so it counts every resize,
    // including those skipped for placement type 3.
    unit.mSerialHeightNumber++;

    if (unit.mPlacementType == 3) {
      return;
    }

    // Converts density-independent units to pixels, multiplying before dividing so integer
    // division truncates once; e.g. height 100 at 480 dpi gives 480 * 100 / 160 = 300.
    int heightPx = Resources.getSystem().getDisplayMetrics().densityDpi * height / DisplayMetrics.DENSITY_DEFAULT;
    unit.resizeWidget(unit.mSerialHeightNumber, heightPx);

    if (unit.mTBLClassicListener != null) {
      Logger2.debug("TaboolaSDK", "CALLBACK: TBLClassicUnit onResize() height - " + height);
      unit.mTBLClassicListener.onResize(height);
      // Sending the height onward also needs a listener, so without one only resizeWidget runs.
      unit.sendHeightToRn(unit.mSerialHeightNumber, height);
    }
  }

  @Override
  public final void onUpdateContentCompleted() {
    if (unit.mTBLClassicListener != null) {
      Logger2.debug("TaboolaSDK", "CALLBACK: TBLClassicUnit onUpdateContentCompleted()");
      unit.mTBLClassicListener.onUpdateContentCompleted();
    }

  }

  @Override
  public final void onOrientationChange(int orientation) {
    // The orientation value is scaled by the same dpi / 160 factor before reaching the unit.
    orientation = orientation * Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    unit.onOrientationChange(orientation);
  }

  @Override
  public final void onEvent(int event, String customData) {
    if (unit.mTBLClassicListener != null) {
      Logger2.debug("TaboolaSDK", "CALLBACK: TBLClassicUnit onEvent() actionType = " + event + " data = " + customData);
      unit.mTBLClassicListener.onEvent(event, customData);
    }

  }

  @Override
  public final boolean onItemClick(String placement, String itemId, String clickUrl, boolean organic, String customData) {
    if (unit.mTBLClassicListener != null) {
      Logger2.debug("TaboolaSDK", "CALLBACK: TBLClassicUnit onItemClick() placementName - " + placement + " itemid = " + itemId + " clickUrl = " + clickUrl + " isOrganic = " + organic + " customData = " + customData);
      return unit.mTBLClassicListener.onItemClick(placement, itemId, clickUrl, organic, customData);
    } else {
      // With no listener the click result is true.
      return true;
    }
  }
}
