// Stand-in for the Taboola SDK classic page (no artifact served): called members only.
package com.cyratra.android;

import android.content.Context;

import com.cyratra.android.listeners.TBLClassicListener;

public class TBLClassicPage {
    public final String pageUrl;
    public final String pageType;

    public TBLClassicPage(String pageUrl, String pageType) {
        this.pageUrl = pageUrl;
        this.pageType = pageType;
    }

    public TBLClassicUnit build(Context context, String placement, String mode, int placementType, TBLClassicListener listener) {
        return new TBLClassicUnit(context);
    }
}
