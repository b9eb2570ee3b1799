package reporting;

import com.cyratra.android.global_components.eventsmanager.events.TBLEvent;

/** Report of an image too large to show (sent to Taboola's Kusto log). */
public final class ImageTooLargeEvent extends TBLEvent {
    public final Throwable error;

    public ImageTooLargeEvent(Throwable error) {
        this.error = error;
    }
}
