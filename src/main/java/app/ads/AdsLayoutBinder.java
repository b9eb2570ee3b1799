package app.ads;

import java.lang.ref.WeakReference;

/** An ad layout's data with a weak handle on the holder that shows it (ShortsClickListener's other types). */
public final class AdsLayoutBinder {
    public final WeakReference holderRef;
    public final Object layoutData;

    public AdsLayoutBinder(WeakReference holderRef, Object layoutData) {
        this.holderRef = holderRef;
        this.layoutData = layoutData;
    }
}
