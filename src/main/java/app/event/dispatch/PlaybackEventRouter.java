/*
 * Dispatches typed player events on a Handler to listener callbacks, choosing the enum family by
 * mode. The router also registers itself with the playback and ad dispatchers, and those callbacks
 * set or clear suppressed. While suppressed is set, dispatch passes only the types in
 * allowedTypes. In mode 1 these are ERROR and WARNING; in modes 0 and 2 the list is empty. Each
 * event type's ordinal goes through a switch map to a 1-based case, which picks the payload cast
 * and the listener method.
 */
package app.event.dispatch;

import android.os.Handler;

import events.AdBreakEvent;
import events.BufferEvent;
import events.ErrorPayload;
import events.EventListener;
import events.EventPayload;
import events.ItemChangeEvent;
import events.ItemChangeEvent2;
import events.ItemEvent;
import events.ProgressEvent2;
import events.QualityEvent;
import events.ScreenEvent;
import events.SpeedEvent;
import events.StopEvent;
import events.TrackChangePayload;
import events.ViewEvent;

import listeners.ScreenEventListener;
import listeners.AdListener2;
import listeners.CompletionListener;
import listeners.ControlListener;
import listeners.MetadataListener;
import listeners.PauseListener;
import listeners.PlayListener;
import listeners.PlayerListener;
import listeners.PlaylistItemListener;
import listeners.PlaylistListener;
import listeners.ProgressListener2;
import listeners.ReadyListener;
import listeners.StartListener;
import listeners.TimeListener;

import handlers.HandlerDispatchBase;

import errors.ErrorFactory;

import eventtypes.AdEventName;
import eventtypes.AdType;
import eventtypes.EventCategory;
import eventtypes.PlaybackType;
import eventtypes.SeverityLevel;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class PlaybackEventRouter extends HandlerDispatchBase implements AdListener2, ScreenEventListener, PlaylistListener {

    /**
     * In dispatch, 0 means AdType, 1 means SeverityLevel and any other value means PlaybackType.
     * It must match the types the caller dispatches, or the cast in dispatch throws
     * ClassCastException.
     */
    public int mode;
    /**
     * contains compares by equals, which for enum constants is identity.
     */
    public final List allowedTypes;
    /**
     * Set by the ad break start event (onEvent) only when the break state is 3. Cleared by both ad break end and
     * playlist item change.
     */
    public boolean suppressed;

    public PlaybackEventRouter(Handler handler, EventDispatcher playbackDispatcher, EventDispatcher adDispatcher,
            int mode) {

        // mode is assigned only after the chained constructor has subscribed this router.
        this(handler, playbackDispatcher, adDispatcher, allowedTypesFor(mode));
        this.mode = mode;
    }

    // mode 1 lets errors and warnings through while suppressed, the other modes let nothing through
    private static Enum[] allowedTypesFor(int mode) {
        // An empty array means contains is always false, so outside mode 1 suppression blocks
        // every event. Example: mode 1, suppressed, with type WARNING: allow is true, so the event
        // is dispatched.
        switch (mode) {
            case 1:
                return new SeverityLevel[]{SeverityLevel.ERROR, SeverityLevel.WARNING};
            case 2:
                return new PlaybackType[0];
            default:
                return new AdType[0];
        }
    }

    /**
     * When this constructor is called directly, mode keeps its default of 0, so dispatch treats
     * the types as AdType whatever array is passed.
     */
    public PlaybackEventRouter(Handler handler, EventDispatcher playbackDispatcher, EventDispatcher adDispatcher,
            Enum[] types) {
        super(handler);

        // Arrays.asList gives a fixed-size list backed by the array.
        allowedTypes = Arrays.asList(types);

        // These subscriptions route onPlaylistItem, onEvent and onAd back into this router, which
        // is how suppressed changes.
        playbackDispatcher.subscribe(EventCategory.PLAYLIST_ITEM, this);
        adDispatcher.subscribe(AdEventName.AD_BREAK_START, this);
        adDispatcher.subscribe(AdEventName.AD_BREAK_END, this);
    }

    @Override
    public final void dispatch(Enum eventType, Set listeners, EventPayload payload) {
        // allow matters only while suppressed is true; otherwise every type goes through.
        boolean allow = allowedTypes.contains(eventType);

        // while suppressed, only the allowed event types are dispatched

        if (suppressed && !allow) {
            return;
        }

        // The casts below assume eventType belongs to the family for the current mode.
        switch (mode) {
            case 0: {
                AdType type = (AdType) eventType;
                switch (AdTypeSwitchMap.adTypeOrdinals[type.ordinal()]) {
                    case 1: {
                        AdBreakEvent adBreakEvent = (AdBreakEvent) payload;
                        Iterator iterator = listeners.iterator();
                        // In both AdType cases, a non-empty listener set makes dispatch throw the
                        // result of ErrorFactory.create for the first listener, so no listener
                        // method runs. An empty set simply breaks.
                        if (iterator.hasNext()) {
                            throw ErrorFactory.create((EventListener) iterator.next());
                        }
                        break;
                    }
                    case 2: {
                        ErrorPayload errorPayload = (ErrorPayload) payload;
                        Iterator iterator = listeners.iterator();
                        if (iterator.hasNext()) {
                            throw ErrorFactory.create((EventListener) iterator.next());
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 1: {
                SeverityLevel level = (SeverityLevel) eventType;
                // Cases follow SeverityLevel declaration order: ordinal 0 gives case 1, up to
                // ordinal 8 gives case 9.
                switch (MediaKindSwitchMap.severityLevelOrdinals[level.ordinal()]) {
                    case 1: {
                        SpeedEvent stateEvent = (SpeedEvent) payload;
                        // Each listener must implement PlayListener, and the same rule holds for
                        // the interface cast in every loop below.
                        for (EventListener listener : (Set<EventListener>) listeners) {
                            ((PlayListener) listener).onPlay(stateEvent);
                        }
                        break;
                    }
                    case 2: {
                        QualityEvent speedEvent = (QualityEvent) payload;
                        for (EventListener listener : (Set<EventListener>) listeners) {
                            ((ProgressListener2) listener).onProgress(speedEvent);
                        }
                        break;
                    }
                    // The payload is cast even though onReady takes no argument, so a payload of
                    // the wrong type still throws before any listener runs.
                    case 3: {
                        QualityEvent qualityEvent = (QualityEvent) payload;
                        for (EventListener listener : (Set<EventListener>) listeners) {
                            ((ReadyListener) listener).onReady();
                        }
                        break;
                    }
                    case 4: {
                        TrackChangePayload controlEvent = (TrackChangePayload) payload;
                        for (EventListener listener : (Set<EventListener>) listeners) {
                            ((PauseListener) listener).onPause(controlEvent);
                        }
                        break;
                    }
                    case 5: {
                        BufferEvent viewEvent = (BufferEvent) payload;
                        for (EventListener listener : (Set<EventListener>) listeners) {
                            ((ControlListener) listener).onControl(viewEvent);
                        }
                        break;
                    }
                    case 6: {
                        StopEvent stopEvent = (StopEvent) payload;
                        for (EventListener listener : (Set<EventListener>) listeners) {
                            ((CompletionListener) listener).onComplete();
                        }
                        break;
                    }
                    case 7: {
                        ViewEvent itemEvent = (ViewEvent) payload;
                        for (EventListener listener : (Set<EventListener>) listeners) {
                            ((MetadataListener) listener).onMetadata(itemEvent);
                        }
                        break;
                    }
                    // Like the AdType cases, case 8 throws whenever at least one listener is
                    // present.
                    case 8: {
                        BufferEvent bufferEvent = (BufferEvent) payload;
                        Iterator iterator = listeners.iterator();
                        if (iterator.hasNext()) {
                            throw ErrorFactory.create((EventListener) iterator.next());
                        }
                        break;
                    }
                    case 9: {
                        ItemChangeEvent2 progressEvent = (ItemChangeEvent2) payload;
                        for (EventListener listener : (Set<EventListener>) listeners) {
                            ((TimeListener) listener).onTime(progressEvent);
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default: {
                PlaybackType type = (PlaybackType) eventType;
                // Ordinals 0, 1 and 2 map to cases 1, 2 and 3. Any other ordinal falls to the
                // default case and is ignored.
                switch (ScreenStateSwitchMap.playbackTypeOrdinals[type.ordinal()]) {
                    case 1: {
                        ItemEvent trackChange = (ItemEvent) payload;
                        for (EventListener listener : (Set<EventListener>) listeners) {
                            ((PlayerListener) listener).onPlayerEvent(trackChange);
                        }
                        break;
                    }
                    case 2: {
                        ProgressEvent2 itemChange = (ProgressEvent2) payload;
                        for (EventListener listener : (Set<EventListener>) listeners) {
                            ((PlaylistItemListener) listener).onPlaylistItemUpdate(itemChange);
                        }
                        break;
                    }
                    case 3: {
                        ScreenEvent screenEvent = (ScreenEvent) payload;
                        for (EventListener listener : (Set<EventListener>) listeners) {
                            ((StartListener) listener).onStart();
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
        }
    }

    @Override
    public final void onAd(AdBreakEvent handler) {
        // Clearing the flag lets every event type through again.
        suppressed = false;
    }

    @Override
    public final void onEvent(ScreenEvent handler) {
        // Any state other than 3 also clears suppression.
        suppressed = handler.state == 3;
    }

    @Override
    public final void onPlaylistItem(ItemChangeEvent handler) {
        // A playlist item change clears suppression whatever the ad state is.
        suppressed = false;
    }
}
