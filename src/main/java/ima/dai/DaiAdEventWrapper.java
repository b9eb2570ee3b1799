/*
 * Wraps a synthetic IMA ad event of a fixed type so the controller can feed its own pause and
 * resume transitions through onAdEvent; getAd looks up the stream manager's current ad when it is
 * called, not when the wrapper is built.
 */
package ima.dai;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;

import java.util.Map;

public final class DaiAdEventWrapper implements AdEvent {
    public final ImaDaiController controller;
    public final AdEvent.AdEventType type;

    public DaiAdEventWrapper(ImaDaiController controller, AdEvent.AdEventType type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public final Ad getAd() {
        return controller.streamManager.getCurrentAd();
    }

    @Override
    public final Map getAdData() {
        return null;
    }

    @Override
    public final AdEvent.AdEventType getType() {
        return this.type;
    }
}
