/*
 * Delivers one event to every listener in a set, chosen by two keys. The mode fixed at
 * construction names the enum family of the code argument. dispatch casts code to that enum and
 * reads the slot for its ordinal in the matching caseMap array, and that number picks the payload
 * class and the listener call. Slots left at 0 match no case, so the event reaches no one. Several
 * cases throw on the first listener instead of calling it, and the delivering cases call listeners
 * in the set's iteration order.
 */
package app.event.dispatch;

import android.os.Handler;
import android.text.TextUtils;

import handlers.HandlerDispatchBase;

import errors.ErrorFactory;

import eventtypes.AdEventName;
import eventtypes.ConnectionEventKind;
import eventtypes.DataEventKind;
import eventtypes.DeviceType;
import eventtypes.EventCategory;
import eventtypes.LoadEventKind;
import eventtypes.LoadMode;
import eventtypes.MediaKind;
import eventtypes.PlaybackEventKind;
import eventtypes.ResizeEventKind;
import eventtypes.ShutdownEventKind;
import eventtypes.TextEventKind;
import eventtypes.ViewEventKind;

import events.ActionEvent;
import events.AdBreakEvent;
import events.BatteryEvent;
import events.CancelEvent;
import events.ChangeEvent;
import events.ClickEvent;
import events.ConnectionCloseEvent;
import events.ConnectionErrorEvent;
import events.ContentEvent;
import events.CursorEvent;
import events.DataEvent;
import events.DismissEvent;
import events.ErrorEvent;
import events.EventListener;
import events.EventPayload;
import events.FocusChangeEvent;
import events.ItemEvent2;
import events.InputEvent;
import events.ItemChangeEvent;
import events.ItemSelectEvent;
import events.LayoutEvent;
import events.LifecycleEvent;
import events.LoadEvent;
import events.MediaEvent;
import events.NavigationEvent;
import events.PageChangeEvent;
import events.PauseEvent;
import events.ProgressEvent;
import events.RefreshEvent;
import events.ResizeEvent;
import events.ResponseEvent;
import events.ResumeEvent;
import events.RetryEvent;
import events.ScreenEvent;
import events.ScrollEvent;
import events.ScrollStateEvent;
import events.SearchEvent;
import events.SelectionEvent;
import events.ShutdownEvent;
import events.StartEvent;
import events.StatusEvent;
import events.TextChangeEvent;
import events.TextEvent;
import events.TitleEvent;
import events.ToggleEvent;
import events.ViewEvent2;
import events.VisibilityEvent;
import events.WindowEvent;
import events.ZoomEvent;

import listeners.AdListener2;
import listeners.BeforePlayListener;
import listeners.BufferingListener;
import listeners.CaptionListener;
import listeners.ClipListener;
import listeners.CueListener;
import listeners.DurationListener;
import listeners.EndListener;
import listeners.ErrorListener;
import listeners.ErrorRecoveryListener;
import listeners.FullscreenListener;
import listeners.ItemListener;
import listeners.LoadListener;
import listeners.MuteListener;
import listeners.PlaybackRateListener;
import listeners.PlaylistListener;
import listeners.PositionListener;
import listeners.QualityListener;
import listeners.RateListener;
import listeners.RefreshListener;
import listeners.ResizeListener;
import listeners.ScreenEventListener;
import listeners.SeekListener;
import listeners.SeekMarkerListener;
import listeners.ShareListener;
import listeners.StateListener;
import listeners.TrackListener;
import listeners.ViewabilityListener;
import listeners.VolumeListener;

import app.player.events.ConfigEvent;
import app.player.events.EventType;
import app.player.events.PlayerEventListener;
import app.player.events.PlaylistEvent;
import player.PlaylistEventListener;

import app.playback.ui.AdsControl;
import app.playback.ui.ControlBar;
import app.playback.ui.ControlComponent;

import view.ViewHost;

import java.util.Set;

/**
 * Final subclass of HandlerDispatchBase that adds only mode; the Handler goes straight to the
 * superclass, and all routing lives in the overridden dispatch.
 */
public final class EventDispatcher extends HandlerDispatchBase {
    /**
     * Selects the enum family in dispatch: 0 to 12 each have their own branch, and any other
     * value, negative or above 12, takes the default branch, which expects a DataEventKind code.
     * Final, so it is fixed for the object's life.
     */
    public final int mode;

    /**
     * The caller must pair mode with codes of the right enum; nothing here checks it, and a
     * mismatch only surfaces as a ClassCastException inside dispatch.
     */
    public EventDispatcher(Handler handler, int mode) {
        super(handler);
        this.mode = mode;
    }

    /**
     * Preconditions for every branch: code is an instance of the enum that mode selects, payload
     * is the event class of the chosen case, and set holds only listeners of the type that case
     * uses. Example: mode 1 with a PlaybackEventKind of ordinal 1 reads
     * PlaybackEventSwitchMap.caseMap[1], which is 2, so the payload must be a ChangeEvent and each
     * element a BufferingListener. The call either notifies each listener once, does nothing, or
     * throws.
     */
    @Override
    public final void dispatch(Enum code, Set set, EventPayload payload) {
        // Every outer branch ends in return, so one enum family is tried per call and no branch
        // falls into the next.
        switch (mode) {
            case 0 : {
                // The cast runs before the table lookup, so a code of another enum type throws
                // here before any listener is touched; a null code passes the cast and then fails
                // on ordinal().
                AdEventName adEventName = (AdEventName)code;
                // The ordinal is looked up rather than switched on directly, so the mapped number
                // decides the case; an ordinal whose slot still holds 0 skips every case and
                // reaches the plain return after the inner switch.
                switch (AdEventSwitchMap.caseMap[adEventName.ordinal()]) {
                    case 1 : {
                        // In every case the payload is cast before the loop, so a payload of the
                        // wrong class throws even when set is empty.
                        ScreenEvent screenEvent = (ScreenEvent)payload;
                        // The set is raw, so each element is cast on its own; an element of the
                        // wrong type throws ClassCastException mid-loop, after the earlier
                        // listeners in iteration order have already been called.
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            ScreenEventListener screenListener = (ScreenEventListener)eventListener;
                            // Listeners are called synchronously; an exception from one stops the
                            // loop, so the listeners after it never see the event.
                            screenListener.onEvent(screenEvent);
                        }
                        // Returning here keeps control from falling into the next case label.
                        return;
                    }
                    case 2 : {
                        AdBreakEvent adBreakEvent = (AdBreakEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            AdListener2 adListener = (AdListener2)eventListener;
                            adListener.onAd(adBreakEvent);
                        }
                        return;
                    }
                    case 3 : {
                        // Throwing cases like this one cast the payload and then throw whatever
                        // ErrorFactory.create builds from the first listener, so no listener
                        // method runs; with an empty set the loop body never runs and the method
                        // simply returns.
                        CancelEvent cancelEvent = (CancelEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                    case 4 : {
                        ResizeEvent resizeEvent = (ResizeEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            // Each element must pass both casts, first to QualityListener and then
                            // to ViewHost, before resize receives the event; failing either throws
                            // ClassCastException.
                            ViewHost viewHost = (ViewHost)(QualityListener)eventListener;
                            viewHost.resize(resizeEvent);
                        }
                        return;
                    }
                    case 5 : {
                        ConnectionCloseEvent connectionCloseEvent = (ConnectionCloseEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                    case 6 : {
                        // The payload must be a ViewEvent2 for onFullscreen; the cast class, not
                        // the variable name, is what has to match.
                        ViewEvent2 fullscreenEvent = (ViewEvent2)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            FullscreenListener  fullscreenListener = (FullscreenListener)eventListener;
                            fullscreenListener.onFullscreen(fullscreenEvent);
                        }
                        return;
                    }
                    case 7 : {
                        TextEvent textEvent = (TextEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            ViewabilityListener viewabilityListener = (ViewabilityListener)eventListener;
                            viewabilityListener.onViewable(textEvent);
                        }
                        return;
                    }
                    case 8 : {
                        CursorEvent cursorEvent = (CursorEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                    case 9 : {
                        LoadEvent loadEvent = (LoadEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            LoadListener loadListener = (LoadListener)eventListener;
                            loadListener.onLoad(loadEvent);
                        }
                        return;
                    }
                    case 10 : {
                        // This case updates AdsControl fields directly instead of calling a
                        // listener method, so every element must be an AdsControl, and a null
                        // titleView, subtitleView, countView or progressView throws
                        // NullPointerException partway through.
                        ProgressEvent progressEvent = (ProgressEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            AdsControl adsControl = (AdsControl)eventListener;
                            // Progress is read from the event, not from the listener, so every
                            // AdsControl in the set receives the same value.
                            int n2 = progressEvent.progress;
                            // "xx" or "%d" placeholders become a positional %1$d format argument
                            String string2 = adsControl.titleFormat;
                            // A null or empty titleFormat falls back to defaultTitle unchanged.
                            // Otherwise (?i) makes the xx match case-insensitive, \b keeps it to
                            // whole words, and the escaped dollar makes replaceAll write a literal
                            // %1$d. Example: "Ad XX of %d" becomes "Ad %1$d of %1$d", while "boxx"
                            // stays as it is.
                            String string3 = TextUtils.isEmpty(string2) ? adsControl.defaultTitle : string2.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d");
                            // The rewritten string goes to setValue with its placeholder still
                            // unfilled; the progress number is not substituted here and is handed
                            // only to progressView below.
                            adsControl.titleView.setValue(string3);
                            String string4 = adsControl.subtitleFormat;
                            // Subtitle and count repeat the same fallback and rewrite, each with
                            // its own format and default field.
                            String string5 = TextUtils.isEmpty(string4) ? adsControl.defaultSubtitle : string4.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d");
                            adsControl.subtitleView.setValue(string5);
                            String string6 = adsControl.countFormat;
                            String string7 = TextUtils.isEmpty(string6) ? adsControl.defaultCount : string6.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d");
                            adsControl.countView.setValue(string7);
                            // progressView is set last, after the three text views, with the raw
                            // integer from the event.
                            adsControl.progressView.setValue(n2);
                        }
                        return;
                    }
                    case 11 : {
                        ItemEvent2 sizeChangeEvent = (ItemEvent2)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            ResizeListener resizeListener = (ResizeListener)eventListener;
                            resizeListener.onResize(sizeChangeEvent);
                        }
                        return;
                    }
                    case 12 : {
                        FocusChangeEvent focusChangeEvent = (FocusChangeEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                    case 13 : {
                        ShutdownEvent shutdownEvent = (ShutdownEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                    case 14 : {
                        SelectionEvent selectionEvent = (SelectionEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            SeekMarkerListener seekMarkerListener = (SeekMarkerListener)eventListener;
                            seekMarkerListener.onSeekMarker(selectionEvent);
                        }
                        return;
                    }
                    case 15 : {
                        StatusEvent statusEvent = (StatusEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                    case 16 : {
                        PauseEvent pauseEvent = (PauseEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                    case 17 : {
                        NavigationEvent navigationEvent = (NavigationEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            MuteListener muteListener = (MuteListener)eventListener;
                            muteListener.onMute(navigationEvent);
                        }
                        return;
                    }
                    case 18 : {
                        MediaEvent mediaEvent = (MediaEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                    case 19 : {
                        DataEvent dataEvent = (DataEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            RefreshListener refreshListener = (RefreshListener)eventListener;
                            refreshListener.onRefresh(dataEvent);
                        }
                        return;
                    }
                    case 20 : {
                        StartEvent startEvent = (StartEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            EndListener endListener = (EndListener)eventListener;
                            // onEnd takes no argument, so the StartEvent cast above only checks
                            // the payload's class and its content is ignored.
                            endListener.onEnd();
                        }
                        return;
                    }
                    case 21 : {
                        DismissEvent dismissEvent = (DismissEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                    case 22 : {
                        ErrorEvent errorEvent = (ErrorEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                }
                // Reached when the mapped value matches no case, for example a slot left at 0; the
                // event is dropped without an error.
                return;
            }

            // Mode 1 takes PlaybackEventKind codes; PlaybackEventSwitchMap maps ordinals 0 and 1
            // to cases 1 and 2, and any later ordinal delivers nothing.
            case 1 : {
                PlaybackEventKind playbackEventKind = (PlaybackEventKind)code;
                switch (PlaybackEventSwitchMap.caseMap[playbackEventKind.ordinal()]) {
                    case 1 : {
                        ClickEvent clickEvent = (ClickEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            SeekListener seekListener = (SeekListener)eventListener;
                            seekListener.onSeek(clickEvent);
                        }
                        return;
                    }
                    case 2 : {
                        ChangeEvent changeEvent = (ChangeEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            BufferingListener bufferingListener = (BufferingListener)eventListener;
                            bufferingListener.onBuffering(changeEvent);
                        }
                        return;
                    }
                }
                return;
            }

            // Mode 2 has one case: ResizeEventSwitchMap fills only slot 0, so only the
            // ResizeEventKind at ordinal 0 reaches onVolume, with a BatteryEvent payload.
            case 2 : {
                ResizeEventKind resizeEventKind = (ResizeEventKind)code;
                switch (ResizeEventSwitchMap.caseMap[resizeEventKind.ordinal()]) {
                    case 1 : {
                        BatteryEvent batteryEvent = (BatteryEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            VolumeListener volumeListener = (VolumeListener)eventListener;
                            volumeListener.onVolume(batteryEvent);
                        }
                        return;
                    }
                }
                return;
            }

            // Mode 3 maps ConnectionEventKind ordinals 0, 1 and 2 to state delivery, error
            // delivery and a throwing case, so ordinal 2 throws whenever any listener is
            // registered.
            case 3 : {
                ConnectionEventKind connectionEventKind = (ConnectionEventKind)code;
                switch (ConnectionEventSwitchMap.caseMap[connectionEventKind.ordinal()]) {
                    case 1 : {
                        ScrollStateEvent scrollStateEvent = (ScrollStateEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            StateListener stateListener = (StateListener)eventListener;
                            stateListener.onState(scrollStateEvent);
                        }
                        return;
                    }
                    case 2 : {
                        ZoomEvent zoomEvent = (ZoomEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            ErrorListener errorListener = (ErrorListener)eventListener;
                            errorListener.onError(zoomEvent);
                        }
                        return;
                    }
                    case 3 : {
                        ConnectionErrorEvent connectionErrorEvent = (ConnectionErrorEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                }
                return;
            }

            // Mode 4 serves one code: ViewEventSwitchMap sets only slot 0, so the ViewEventKind at
            // ordinal 0 reaches onErrorRecovery and every other kind is dropped.
            case 4 : {
                ViewEventKind viewEventKind = (ViewEventKind)code;
                switch (ViewEventSwitchMap.caseMap[viewEventKind.ordinal()]) {
                    case 1 : {
                        ToggleEvent toggleEvent = (ToggleEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            ErrorRecoveryListener errorRecoveryListener = (ErrorRecoveryListener)eventListener;
                            errorRecoveryListener.onErrorRecovery(toggleEvent);
                        }
                        return;
                    }
                }
                return;
            }

            // Mode 5 uses TextEventSwitchMap: ordinal 0 sets titles, ordinal 1 throws when
            // listeners exist, ordinal 2 sends cues.
            case 5 : {
                TextEventKind textEventKind = (TextEventKind)code;
                switch (TextEventSwitchMap.caseMap[textEventKind.ordinal()]) {
                    case 1 : {
                        TitleEvent titleEvent = (TitleEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            ControlComponent controlComponent = (ControlComponent)eventListener;
                            // Only the event's title field is passed on, so the ControlComponent
                            // gets a plain value rather than the event itself.
                            controlComponent.setTitle(titleEvent.title);
                        }
                        return;
                    }
                    case 2 : {
                        ResponseEvent responseEvent = (ResponseEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                    case 3 : {
                        // Case 3 expects the same ResponseEvent class as case 2, so which of the
                        // two runs depends only on the code's ordinal, never on the payload.
                        ResponseEvent viewStateEvent = (ResponseEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            CueListener cueListener = (CueListener)eventListener;
                            cueListener.onCue(viewStateEvent);
                        }
                        return;
                    }
                }
                return;
            }

            // Mode 6 uses LoadEventSwitchMap: ordinals 0, 1 and 2 reach config, before-play and
            // caption delivery in that order.
            case 6 : {
                LoadEventKind loadEventKind = (LoadEventKind)code;
                switch (LoadEventSwitchMap.caseMap[loadEventKind.ordinal()]) {
                    case 1 : {
                        ConfigEvent configEvent = (ConfigEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            PlayerEventListener playerEventListener = (PlayerEventListener)eventListener;
                            // The ConfigEvent is forwarded through each listener's own dispatch
                            // method, once per element.
                            playerEventListener.dispatch(configEvent);
                        }
                        return;
                    }
                    case 2 : {
                        LifecycleEvent lifecycleEvent = (LifecycleEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            BeforePlayListener beforePlayListener = (BeforePlayListener)eventListener;
                            // onBeforePlay takes no argument; the LifecycleEvent is cast only to
                            // check its class.
                            beforePlayListener.onBeforePlay();
                        }
                        return;
                    }
                    case 3 : {
                        ContentEvent contentEvent = (ContentEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            CaptionListener captionListener = (CaptionListener)eventListener;
                            captionListener.onCaption(contentEvent);
                        }
                        return;
                    }
                }
                return;
            }

            // Mode 7 pairs EventType codes with FocusEventSwitchMap: ordinal 0 updates a
            // ControlBar, ordinal 1 walks the set and does nothing, and any later ordinal maps to
            // 0 and is dropped.
            case 7 : {
                EventType eventType = (EventType)code;
                switch (FocusEventSwitchMap.caseMap[eventType.ordinal()]) {
                    case 1 : {
                        PlaylistEvent playlistEvent = (PlaylistEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            // Each element must pass the PlaylistEventListener cast and then the
                            // ControlBar cast; only the event's playlist field reaches
                            // playlistView.
                            ControlBar controlBar = (ControlBar)(PlaylistEventListener)eventListener;
                            controlBar.playlistView.setValue(playlistEvent.playlist);
                        }
                        return;
                    }
                    case 2 : {
                        // Unlike the other cases, neither the payload nor the elements are cast
                        // here, and the loop body is empty, so the call returns with no listener
                        // touched whatever the set holds.
                        for (Object listener : set) {}
                        return;
                    }
                }
                return;
            }

            // Mode 8 casts code to ShutdownEventKind and reads SourceSwitchMap; both mapped cases
            // throw when the set has any element, so with listeners present this mode returns
            // normally only for unmapped kinds.
            case 8 : {
                ShutdownEventKind shutdownEventKind = (ShutdownEventKind)code;
                switch (SourceSwitchMap.caseMap[shutdownEventKind.ordinal()]) {
                    case 1 : {
                        LayoutEvent layoutEvent = (LayoutEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                    case 2 : {
                        ResumeEvent resumeEvent = (ResumeEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                }
                return;
            }

            // Mode 9 uses EventCategory codes with CategorySwitchMap; cases 1 to 3 reach item
            // change, playlist item and clip end delivery.
            case 9 : {
                EventCategory eventCategory = (EventCategory)code;
                switch (CategorySwitchMap.caseMap[eventCategory.ordinal()]) {
                    case 1 : {
                        TextChangeEvent textChangeEvent = (TextChangeEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            ItemListener itemListener = (ItemListener)eventListener;
                            itemListener.onItemChanged(textChangeEvent);
                        }
                        return;
                    }
                    case 2 : {
                        ItemChangeEvent itemChangeEvent = (ItemChangeEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            PlaylistListener playlistListener = (PlaylistListener)eventListener;
                            playlistListener.onPlaylistItem(itemChangeEvent);
                        }
                        return;
                    }
                    case 3 : {
                        SearchEvent searchEvent = (SearchEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            ClipListener clipListener = (ClipListener)eventListener;
                            // onClipEnd takes no argument, so only the SearchEvent cast depends on
                            // the payload.
                            clipListener.onClipEnd();
                        }
                        return;
                    }
                }
                return;
            }

            // Mode 10 reads LoadModeSwitchMap with a MediaKind ordinal; cases 1 to 3 reach
            // position, rate and share delivery.
            case 10 : {
                MediaKind mediaKind = (MediaKind)code;
                switch (LoadModeSwitchMap.caseMap[mediaKind.ordinal()]) {
                    case 1 : {
                        ItemSelectEvent itemSelectEvent = (ItemSelectEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            PositionListener positionListener = (PositionListener)eventListener;
                            positionListener.onPosition(itemSelectEvent);
                        }
                        return;
                    }
                    case 2 : {
                        WindowEvent windowEvent = (WindowEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            RateListener rateListener = (RateListener)eventListener;
                            rateListener.onRate(windowEvent);
                        }
                        return;
                    }
                    case 3 : {
                        ActionEvent actionEvent = (ActionEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            ShareListener shareListener = (ShareListener)eventListener;
                            shareListener.onShare(actionEvent);
                        }
                        return;
                    }
                }
                return;
            }

            // Mode 11 takes DeviceType codes; all three mapped cases throw on the first listener,
            // so only an empty set or an unmapped kind returns normally.
            case 11 : {
                DeviceType deviceType = (DeviceType)code;
                switch (DeviceSwitchMap.caseMap[deviceType.ordinal()]) {
                    case 1 : {
                        InputEvent inputEvent = (InputEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                    case 2 : {
                        RefreshEvent refreshEvent = (RefreshEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                    case 3 : {
                        RetryEvent retryEvent = (RetryEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            throw ErrorFactory.create(eventListener);
                        }
                        return;
                    }
                }
                return;
            }

            // Mode 12 has a single case: a LoadMode mapped to 1 sends its PageChangeEvent to
            // onTrack.
            case 12 : {
                LoadMode loadMode = (LoadMode)code;
                switch (SingleModeSwitchMap.caseMap[loadMode.ordinal()]) {
                    case 1 : {
                        PageChangeEvent pageChangeEvent = (PageChangeEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            TrackListener  trackListener = (TrackListener)eventListener;
                            trackListener.onTrack(pageChangeEvent);
                        }
                        return;
                    }
                }
                return;
            }

            // Any mode outside 0 to 12, negatives included, lands here and must supply a
            // DataEventKind code; case 1 reaches onDuration with a ScrollEvent and case 2 reaches
            // onPlaybackRate with a VisibilityEvent.
            default : {
                DataEventKind dataEventKind = (DataEventKind)code;
                switch (PlaybackTypeSwitchMap.caseMap[dataEventKind.ordinal()]) {
                    case 1 : {
                        ScrollEvent scrollEvent = (ScrollEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            DurationListener durationListener = (DurationListener)eventListener;
                            durationListener.onDuration(scrollEvent);
                        }
                        return;
                    }
                    case 2 : {
                        VisibilityEvent visibilityEvent = (VisibilityEvent)payload;
                        for (EventListener eventListener : (Set<EventListener>) set) {
                            PlaybackRateListener playbackRateListener = (PlaybackRateListener)eventListener;
                            playbackRateListener.onPlaybackRate(visibilityEvent);
                        }
                        return;
                    }
                }
                return;
            }
        }
    }
}
