/*
 * Reports IMA DAI ads through the shared ad adapter, tagging every id with the IMA_DAI ad system
 * and classifying each pod by its time offset.
 */
package ima.dai;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;

import java.util.HashMap;
import java.util.Locale;

import adapters.BaseAdAdapter;

import ads.AdEventHandler;

public final class ImaAdAdapter extends BaseAdAdapter {
    public boolean playing;
    public boolean started;

    @Override
    public final String buildId(Ad ad, HashMap hashMap) {
        this.adSystem = "IMA_DAI";
        return super.buildId(ad, hashMap);
    }

    /**
     * Offset 0 gives "pre"; offset -1, or a pod whose offset plus maximum duration reaches the
     * content length in seconds, gives "post", e.g. offset 570 plus 30 reaches 600 when duration
     * is 600000 ms; anything else gives "mid".
     */
    @Override
    public final String getPosition(AdPodInfo adPodInfo) {
        double timeOffset = adPodInfo.getTimeOffset();
        if (timeOffset == 0) {
            return "PRE".toLowerCase(Locale.US);
        } else if (timeOffset + adPodInfo.getMaxDuration() >= this.contentProgress.getDurationMs() / 1000.0 || timeOffset == -1) {
            return "POST".toLowerCase(Locale.US);
        } else {
            return "MID".toLowerCase(Locale.US);
        }
    }

    public ImaAdAdapter(AdEventHandler eventHandler) {
        super(eventHandler);
    }
}
