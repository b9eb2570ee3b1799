// Stand-in for the Taboola SDK classic widget (no artifact served): called members only; it stays empty.
package com.cyratra.android;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Map;

public class TBLClassicUnit extends FrameLayout {
    public TBLClassicUnit(Context context) {
        super(context);
    }

    public void setUnitExtraProperties(Map<String, String> properties) {
    }

    public void setTargetType(String targetType) {
    }

    public void fetchContent() {
    }
}
