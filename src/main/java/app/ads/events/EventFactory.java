/*
 * Turns a JSON payload from the player into a typed PlayerEvent. One instance serves one event
 * family, fixed by kind at construction. createEvent casts the given enum to that family's
 * event-type enum, picks a branch through the family's switch-map array, reads the fields that
 * branch needs and constructs the matching event with the inherited player reference. Keys read
 * with get* are required, so a missing one ends the call with a JSONException, while opt* reads
 * fall back to defaults. Types without a branch yield null, and every exception reaching the outer
 * handler goes back to the caller unchanged.
 */
package app.ads.events;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.audio.AudioTrack;

import companions.CompanionParser;

import enums.IntEnums;

import events.AdBreakEndEvent;
import events.AdBreakIgnoredEvent;
import events.AdBreakStartEvent;
import events.AdClickEvent;
import events.AdCompanionsEvent;
import events.AdCompleteEvent;
import events.AdErrorEvent;
import events.AdImpressionEvent;
import events.AdLoadedEvent;
import events.AdLoadedXmlEvent;
import events.AdMetaEvent;
import events.AdPauseEvent;
import events.AdPlayEvent;
import events.AdRequestEvent;
import events.AdScheduleEvent;
import events.AdSkippedEvent;
import events.AdStartedEvent;
import events.AdTimeEvent;
import events.AdViewableImpressionEvent;
import events.AdWarningEvent;
import events.AudioTrackChangedEvent;
import events.AudioTracksEvent;
import events.BeforeCompleteEvent;
import events.BeforePlayEvent;
import events.BufferChangeEvent;
import events.BufferEvent;
import events.CaptionsChangedEvent;
import events.CaptionsListEvent;
import events.CastEvent;
import events.CloseEvent;
import events.CompleteEvent;
import events.ControlBarVisibilityEvent;
import events.ControlsEvent;
import events.DisplayClickEvent;
import events.FirstFrameEvent;
import events.FullscreenEvent;
import events.IdleEvent;
import events.LevelsChangedEvent;
import events.LevelsEvent;
import events.MetadataEvent;
import events.MuteEvent;
import events.OpenEvent;
import events.PauseEvent;
import events.PlayEvent;
import events.PlaybackRateChangedEvent;
import player.ui.PlayerEvent;
import events.ReadyEvent;
import events.SeekEvent;
import events.SeekedEvent;
import events.SetupErrorEvent;
import events.TimeEvent;
import events.ViewableEvent;
import events.VisualQualityEvent;
import events.VolumeEvent;
import events.WarningEvent;

import eventtypes.AdEventType;
import eventtypes.AudioTrackEventType;
import eventtypes.BufferEventType;
import eventtypes.CaptionsEventType;
import eventtypes.CastEventType;
import eventtypes.ControlsEventType;
import eventtypes.ErrorEvent;
import eventtypes.FullscreenEventType;
import eventtypes.MetadataEventType;
import eventtypes.OpenCloseEventType;
import eventtypes.PlaybackEventType;
import eventtypes.QualityEventType;
import eventtypes.SeekEventType;
import eventtypes.SetupEventType;
import eventtypes.ViewableEventType;
import eventtypes.VolumeEventType;

import metadata.MetadataParser;

import quality.QualityLevelParser;

import schedule.AdScheduleParser;

import states.PlayerStates;

import verification.AdVerification;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A PlayerEvent subclass used as a factory: each call builds a separate event object. The
 * factory's own state is the family selector plus what PlayerEvent supplies, such as player.
 */
public final class EventFactory extends PlayerEvent {
    /**
     * Selects the family. 0 is ads, 1 audio tracks, 2 buffer change, 3 captions, 4 cast, 5
     * controls, 6 setup, 7 metadata, 8 open and close, 9 playback, 10 quality, 11 fullscreen, 12
     * seek and time and 13 viewability; any other value takes the volume branch. The enum passed
     * to createEvent must belong to the same family, or its cast throws ClassCastException.
     */
    public final int kind;

    /**
     * The value is fixed for the instance's lifetime and is not range-checked here, so numbers
     * outside 0 to 13 select the volume branch.
     */
    public EventFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Builds one event from type and object. type must be non-null because ordinal() is called on
     * it. object must be non-null in every branch that reads it; only the BeforePlay,
     * BeforeComplete, DisplayClick, Open, Close and Complete branches build their event without
     * touching object.
     */
    @Override
    public final PlayerEvent createEvent(Enum type, JSONObject object) {
        // The try exists so that the catch at the end can hand any Throwable, checked
        // JSONException included, to rethrow; the method signature declares no checked exception.
        try {
            // Each family block ends in its own return, so no case falls through into the next
            // family.
            switch (kind) {
                case 0:
                    {
                        // Assumes the caller pairs an AdEventType with kind 0; any other enum
                        // fails this cast.
                        AdEventType adEventType = (AdEventType) type;
                        PlayerEvent event = null;
                        // Case labels are the numbers stored in AdEventSwitchMap's array at the
                        // constant's ordinal, so a case number is not the ordinal itself. A
                        // constant whose slot matches no listed case lands in default and yields
                        // null.
                        switch (AdEventSwitchMap.$SwitchMap$eventtypes$AdEventType[adEventType.ordinal()]) {
                            case 1:
                                {
                                    androidx.leanback.transition.d_2.k(object);
                                    int client = androidx.leanback.transition.d_2.d(object);
                                    // Break start and break end both forward the client value read
                                    // from the payload; the ignored-break event below takes only
                                    // the player.
                                    event = new AdBreakEndEvent(this.player, client);
                                    break;
                                }
                            case 2:
                                {
                                    androidx.leanback.transition.d_2.k(object);
                                    int client = androidx.leanback.transition.d_2.d(object);
                                    event = new AdBreakStartEvent(this.player, client);
                                    break;
                                }
                            case 3:
                                {
                                    androidx.leanback.transition.d_2.k(object);
                                    androidx.leanback.transition.d_2.d(object);
                                    event = new AdBreakIgnoredEvent(this.player);
                                    break;
                                }
                            case 4:
                                {
                                    // tag and creativetype are required here: getString throws
                                    // JSONException when either key is absent, and then no
                                    // AdClickEvent is built.
                                    androidx.leanback.transition.d_2.d(object);
                                    object.getString("tag");
                                    object.getString("creativetype");
                                    event = new AdClickEvent(this.player);
                                    break;
                                }
                            case 5:
                                {
                                    object.getString("tag");
                                    // tag and companions are required. Every companion element
                                    // must be a JSON object because getJSONArray's getJSONObject
                                    // throws otherwise, and one bad element aborts the whole event
                                    // instead of being skipped as in the schedule branch.
                                    JSONArray companionsJson = object.getJSONArray("companions");
                                    ArrayList companions = new ArrayList<>();
                                    for (int i = 0; i < companionsJson.length(); i++) {
                                        companions.add(CompanionParser.parse(companionsJson.getJSONObject(i)));
                                    }
                                    event = new AdCompanionsEvent(this.player);
                                    break;
                                }
                            case 6:
                                {
                                    // Only client reaches the event. tag and creativetype are
                                    // optional here and default to empty strings, unlike the click
                                    // and started branches, where they are required.
                                    int client = androidx.leanback.transition.d_2.d(object);
                                    object.optString("tag", "");
                                    object.optString("creativetype", "");
                                    event = new AdCompleteEvent(this.player, client);
                                    break;
                                }
                            case 7:
                                {
                                    // The tag lookup nests a fallback: an absent tag falls back to
                                    // vmap, and if both are absent the result is "unknown". The
                                    // message defaults to "unknown" and both codes to -1, so an
                                    // empty payload still produces an AdErrorEvent.
                                    object.optString("tag", object.optString("vmap", "unknown"));
                                    object.optString("message", "unknown");
                                    object.optInt("adErrorCode", -1);
                                    object.optInt("code", -1);
                                    event = new AdErrorEvent(this.player);
                                    break;
                                }
                            case 8:
                                {
                                    // Uses the same defaults as the error branch but never
                                    // consults tag; an empty payload still yields an
                                    // AdWarningEvent.
                                    object.optString("vmap", "unknown");
                                    object.optString("message", "unknown");
                                    object.optInt("adErrorCode", -1);
                                    object.optInt("code", -1);
                                    event = new AdWarningEvent(this.player);
                                    break;
                                }
                            case 9:
                                {
                                    // tag is the only top-level key that must be present; nearly
                                    // everything else is optional. The values forwarded to
                                    // AdImpressionEvent are adPosition, clickThroughUrl, client,
                                    // creativeType, tag, podCount, sequence, verifications and
                                    // skipOffset.
                                    int adPosition = androidx.leanback.transition.d_2.k(object);
                                    object.optString("adsystem", null);
                                    object.optString("adtitle", null);
                                    object.optString("adId", null);
                                    // clickThroughUrl and creativeType default to null, not an
                                    // empty string, so the event receives null when either key is
                                    // absent.
                                    String clickThroughUrl = object.optString("clickThroughUrl", null);
                                    int client = androidx.leanback.transition.d_2.d(object);
                                    String creativeType = object.optString("creativetype", null);
                                    object.optString("linear", null);
                                    // mediafile is only looked into when it is a JSON object; a
                                    // string value there makes optJSONObject return null, and the
                                    // block is skipped.
                                    JSONObject mediaFile = object.optJSONObject("mediafile");
                                    if (mediaFile != null) {
                                        mediaFile.optString("file");
                                    }
                                    String tag = object.getString("tag");
                                    object.optString("vastversion", null);
                                    object.optString("wrapper", null);
                                    object.optString("creativeId", null);
                                    object.optString("creativeAdId", null);
                                    // podcount and sequence use -1 for absent. For example, a
                                    // payload with sequence 2 and no podcount gives the event
                                    // podCount -1 and sequence 2.
                                    int podCount = object.optInt("podcount", -1);
                                    int sequence = object.optInt("sequence", -1);
                                    // A vmap value, when present, must be an object carrying
                                    // breakid and timeoffset, or getJSONObject or getString throws
                                    // and no event is produced. id and item are optional inside
                                    // it.
                                    if (object.has("vmap")) {
                                        JSONObject vmap = object.getJSONObject("vmap");
                                        vmap.optString("id", null);
                                        if (vmap.has("item")) {
                                            vmap.getInt("item");
                                        }
                                        vmap.getString("breakid");
                                        vmap.getString("timeoffset");
                                    }
                                    object.optString("universalAdIdRegistry", null);
                                    object.optString("universalAdIdValue", null);
                                    // Checking with has before getBoolean means an absent flag is
                                    // accepted, but a present value that is neither a boolean nor
                                    // "true" or "false" text throws.
                                    if (object.has("conditionalAdOptOut")) {
                                        object.getBoolean("conditionalAdOptOut");
                                    }
                                    // Each category element must be readable as a string; the
                                    // values are copied into an array of the same length.
                                    JSONArray categoriesJson = object.optJSONArray("categories");
                                    if (categoriesJson != null) {
                                        String[] categories = new String[categoriesJson.length()];
                                        for (int i = 0; i < categoriesJson.length(); i++) {
                                            categories[i] = categoriesJson.getString(i);
                                        }
                                    }
                                    if (object.has("mediaFileCompliance")) {
                                        object.getBoolean("mediaFileCompliance");
                                    }
                                    JSONArray reasonsJson = object.optJSONArray("nonComplianceReasons");
                                    if (reasonsJson != null) {
                                        String[] reasons = new String[reasonsJson.length()];
                                        for (int i = 0; i < reasonsJson.length(); i++) {
                                            reasons[i] = reasonsJson.getString(i);
                                        }
                                    }
                                    // skipOffset stays a boxed Integer, so an absent skipoffset
                                    // reaches the event as null, whereas the metadata branch uses
                                    // -1 for the same key. For example, skipoffset 5 gives Integer
                                    // 5.
                                    Integer skipOffset = object.has("skipoffset")
                                            ? Integer.valueOf(object.getInt("skipoffset")) : null;
                                    // verifications is null when adVerifications is absent or not
                                    // an array, and an empty list when the array exists but every
                                    // entry is rejected, so the event receives one or the other.
                                    JSONArray verificationsJson = object.optJSONArray("adVerifications");
                                    ArrayList verifications;
                                    if (verificationsJson != null) {
                                        verifications = new ArrayList<>();
                                        for (int i = 0; i < verificationsJson.length(); i++) {
                                            // Each element is cast to JSONObject; an element that
                                            // is a string or a number fails the cast with
                                            // ClassCastException, which the JSONException handler
                                            // inside does not catch.
                                            JSONObject verificationJson = (JSONObject) verificationsJson.get(i);
                                            AdVerification verification;
                                            // The two labels split the outcomes. A complete entry
                                            // assigns the new AdVerification and jumps past the
                                            // block with break build. A null entry, or a
                                            // JSONException from any required key, falls through
                                            // to verification = null, and the check below leaves
                                            // it out of the list.
                                            build: {
                                                invalid: {
                                                    if (verificationJson != null) {
                                                        ArrayList notExecutedTrackers = new ArrayList<>();
                                                        String vendor;
                                                        String parameters;
                                                        String scriptUrl;
                                                        try {
                                                            vendor = verificationJson.getString("vendor");
                                                            parameters = verificationJson.getString("verificationParameters");
                                                            // Trackers are copied before the script URL is read,
                                                            // so an entry missing javaScriptResource or url
                                                            // still fails as a whole, and its partial tracker
                                                            // list is dropped with it. Example: vendor v,
                                                            // verificationParameters p,
                                                            // trackers.verificationNotExecuted [t1] and
                                                            // javaScriptResource.url u give AdVerification(v, u,
                                                            // [t1], p); the same entry without url is left out.
                                                            JSONArray trackersJson = verificationJson.getJSONObject("trackers")
                                                                    .getJSONArray("verificationNotExecuted");
                                                            for (int j = 0; j < trackersJson.length(); j++) {
                                                                // Tracker elements are cast to String, so they must
                                                                // be strings.
                                                                notExecutedTrackers.add((String) trackersJson.get(j));
                                                            }
                                                            scriptUrl = verificationJson.getJSONObject("javaScriptResource")
                                                                    .getString("url");
                                                        } catch (JSONException e1) {
                                                            // an incomplete verification entry is skipped
                                                            break invalid;
                                                        }
                                                        // The arguments go in as vendor, script URL,
                                                        // trackers, parameters, which differs from the order
                                                        // the values are read in.
                                                        verification = new AdVerification(vendor, scriptUrl, notExecutedTrackers, parameters);
                                                        break build;
                                                    }
                                                }
                                                verification = null;
                                            }
                                            if (verification != null) {
                                                verifications.add(verification);
                                            }
                                        }
                                    } else {
                                        verifications = null;
                                    }
                                    event = new AdImpressionEvent(this.player, adPosition, clickThroughUrl, client, creativeType, tag, podCount, sequence, verifications, skipOffset);
                                    break;
                                }
                            case 10:
                                {
                                    // Metadata payloads require adBreakId, adPlayId, viewable and
                                    // type; getString and getInt throw JSONException when any of
                                    // them is absent, and the whole call fails. Of all the values
                                    // read here, only skipOffset reaches AdMetaEvent, with -1
                                    // meaning absent.
                                    androidx.leanback.transition.d_2.d(object);
                                    object.getString("adBreakId");
                                    object.getString("adPlayId");
                                    object.optString("offset", "");
                                    object.optString("id", null);
                                    object.optString("tag", null);
                                    androidx.leanback.transition.d_2.k(object);
                                    object.optInt("sequence", -1);
                                    object.optInt("witem", -1);
                                    object.optInt("wcount", -1);
                                    object.optString("adsystem", null);
                                    int skipOffset = object.optInt("skipoffset", -1);
                                    // This branch reads the camel-case key adSchedule, while the
                                    // play, viewable-impression and loaded branches read lowercase
                                    // adschedule.
                                    JSONObject adSchedule = object.optJSONObject("adSchedule");
                                    if (adSchedule != null) {
                                        // The schedule is serialised and parsed into a separate
                                        // JSONObject, so the unwrapping below works on a new
                                        // object and leaves object as it was.
                                        String adScheduleText = adSchedule.toString();
                                        try {
                                            JSONObject scheduleJson = new JSONObject(adScheduleText);
                                            // Accepts either shape: item, breakid, offset and tags
                                            // directly, or the same fields wrapped once more under
                                            // adSchedule. For example, {adSchedule:{item:0,
                                            // breakid:b, offset:pre, tags:[t]}} unwraps to the
                                            // inner object; only one level of wrapping is removed.
                                            if (scheduleJson.has("adSchedule")) {
                                                scheduleJson = scheduleJson.getJSONObject("adSchedule");
                                            }
                                            // item, breakid, offset and tags are required inside
                                            // the schedule, and each tag must be readable as a
                                            // string.
                                            scheduleJson.getInt("item");
                                            scheduleJson.getString("breakid");
                                            scheduleJson.getString("offset");
                                            JSONArray tagsJson = scheduleJson.getJSONArray("tags");
                                            ArrayList tags = new ArrayList<>();
                                            for (int i = 0; i < tagsJson.length(); i++) {
                                                tags.add(tagsJson.getString(i));
                                            }
                                        } catch (JSONException e1) {
                                            // Schedule errors are printed and swallowed, so a
                                            // malformed adSchedule never stops the AdMetaEvent. A
                                            // missing viewable or type further down does stop it.
                                            e1.printStackTrace();
                                        }
                                    }
                                    object.optString("adtitle", null);
                                    object.optString("description", null);
                                    object.optString("adId", null);
                                    object.optString("creativeId", null);
                                    object.optString("creativeAdId", null);
                                    if (object.has("conditionalAdOptOut")) {
                                        object.getBoolean("conditionalAdOptOut");
                                    }
                                    // vastversion is read as an int here but as a string in the
                                    // impression branch; a non-numeric value here falls back to
                                    // -1.
                                    object.optInt("vastversion", -1);
                                    object.optString("clickThroughUrl", null);
                                    object.optString("linear", null);
                                    if (object.has("mediaFileCompliance")) {
                                        object.getBoolean("mediaFileCompliance");
                                    }
                                    JSONArray reasonsJson = object.optJSONArray("nonComplianceReasons");
                                    if (reasonsJson != null) {
                                        String[] reasons = new String[reasonsJson.length()];
                                        for (int i = 0; i < reasonsJson.length(); i++) {
                                            reasons[i] = reasonsJson.getString(i);
                                        }
                                    }
                                    JSONObject mediaFile = object.optJSONObject("mediafile");
                                    if (mediaFile != null) {
                                        mediaFile.optString("file");
                                    }
                                    // viewable and type are required. getInt throws when viewable
                                    // is absent or not numeric, and getString throws when type is
                                    // absent; either one ends the call after all the optional
                                    // parsing above has already run.
                                    object.getInt("viewable");
                                    object.optString("creativetype", null);
                                    object.optString("adMessage", null);
                                    // companions is optional here, though required in the
                                    // companions branch. When present, every element must still be
                                    // a JSON object.
                                    JSONArray companionsJson = object.optJSONArray("companions");
                                    if (companionsJson != null) {
                                        ArrayList companions = new ArrayList<>();
                                        for (int i = 0; i < companionsJson.length(); i++) {
                                            companions.add(CompanionParser.parse(companionsJson.getJSONObject(i)));
                                        }
                                    }
                                    object.optString("skipMessage", null);
                                    object.optString("skipText", null);
                                    object.getString("type");
                                    object.optString("universalAdIdRegistry", null);
                                    object.optString("universalAdIdValue", null);
                                    JSONArray categoriesJson = object.optJSONArray("categories");
                                    if (categoriesJson != null) {
                                        String[] categories = new String[categoriesJson.length()];
                                        for (int i = 0; i < categoriesJson.length(); i++) {
                                            categories[i] = categoriesJson.getString(i);
                                        }
                                    }
                                    event = new AdMetaEvent(this.player, skipOffset);
                                    break;
                                }
                            case 11:
                                {
                                    // creativetype, newstate, oldstate and tag are required.
                                    // States are upper-cased with Locale.US so that the text given
                                    // to PlayerStates.parseState does not depend on the device
                                    // locale; under a Turkish locale, for example, "idle" would
                                    // upper-case to a dotted capital I.
                                    object.getString("creativetype");
                                    String newState = object.getString("newstate");
                                    Locale locale = Locale.US;
                                    PlayerStates.parseState(newState.toUpperCase(locale));
                                    PlayerStates.parseState(object.getString("oldstate").toUpperCase(locale));
                                    object.getString("tag");
                                    // The empty default means an absent pauseReason skips the
                                    // lookup entirely; only a non-empty value is searched for.
                                    String pauseReason = object.optString("pauseReason", "");
                                    if (pauseReason != null && !pauseReason.isEmpty()) {
                                        try {
                                            // looks the reason up among the known pause reasons
                                            String normalized = pauseReason.replace("_", "");
                                            // The loop walks the values from IntEnums.values(5),
                                            // maps each of 1 to 5 to a name and stops at the first
                                            // name equal to the normalized reason. For example,
                                            // "view_able" normalizes to "viewable", the name for
                                            // 3, so the loop stops at the candidate with value 3.
                                            int[] reasons = IntEnums.values(5);
                                            int length = reasons.length;
                                            int index = 0;
                                            while (true) {
                                                // Reaching the end without a match is the only path
                                                // to the call below, and that call receives the
                                                // original text, underscores included.
                                                if (index >= length) {
                                                    com.google.android.gms.internal.pal.a_2.y(pauseReason);
                                                    break;
                                                }
                                                int reason = reasons[index];
                                                String name;
                                                if (reason != 1) {
                                                    if (reason != 2) {
                                                        if (reason != 3) {
                                                            if (reason != 4) {
                                                                if (reason != 5) {
                                                                    throw null;
                                                                }
                                                                name = "unknown";
                                                            } else {
                                                                name = "external";
                                                            }
                                                        } else {
                                                            name = "viewable";
                                                        }
                                                    } else {
                                                        name = "clickthrough";
                                                    }
                                                } else {
                                                    name = "interaction";
                                                }
                                                if (name.equals(normalized)) {
                                                    break;
                                                }
                                                index++;
                                            }
                                        } catch (IllegalArgumentException e1) {
                                            // An IllegalArgumentException during the lookup is
                                            // printed, and the pause event is still built.
                                            e1.printStackTrace();
                                        }
                                    }
                                    event = new AdPauseEvent(this.player);
                                    break;
                                }
                            case 12:
                                {
                                    object.getString("creativetype");
                                    String newState = object.getString("newstate");
                                    Locale locale = Locale.US;
                                    PlayerStates.parseState(newState.toUpperCase(locale));
                                    // Both states must be present and parse; only oldState is
                                    // forwarded to AdPlayEvent.
                                    int oldState = PlayerStates.parseState(object.getString("oldstate").toUpperCase(locale));
                                    object.getString("tag");
                                    String playReason = object.optString("playReason", "");
                                    if (playReason != null && !playReason.isEmpty()) {
                                        try {
                                            // looks the reason up among the known play reasons
                                            String normalized = playReason.replace("_", "");
                                            int[] reasons = IntEnums.values(6);
                                            int length = reasons.length;
                                            int index = 0;
                                            while (true) {
                                                // Unmatched text reaches the call below with its
                                                // underscores intact, and the event is still built
                                                // afterwards.
                                                if (index >= length) {
                                                    com.google.android.gms.internal.pal.a_2.z(playReason);
                                                    break;
                                                }
                                                String name;
                                                switch (reasons[index]) {
                                                    case 1:
                                                        name = "autostart";
                                                        break;
                                                    case 2:
                                                        name = "interaction";
                                                        break;
                                                    case 3:
                                                        name = "clickthrough";
                                                        break;
                                                    case 4:
                                                        name = "viewable";
                                                        break;
                                                    case 5:
                                                        name = "external";
                                                        break;
                                                    case 6:
                                                        name = "unknown";
                                                        break;
                                                    default:
                                                        throw null;
                                                }
                                                if (name.equals(normalized)) {
                                                    break;
                                                }
                                                index++;
                                            }
                                        } catch (IllegalArgumentException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                    // When adschedule is present it must be a JSON object, and
                                    // AdScheduleParser.parse runs before the event is built, so
                                    // any exception from it propagates and no event is returned.
                                    // Without the key, the same event is built directly.
                                    if (object.has("adschedule")) {
                                        JSONObject adSchedule = object.getJSONObject("adschedule");
                                        AdScheduleParser.parse(adSchedule);
                                        event = new AdPlayEvent(this.player, oldState);
                                        break;
                                    }
                                    event = new AdPlayEvent(this.player, oldState);
                                    break;
                                }
                            case 13:
                                {
                                    // tag is required, while offset defaults to an empty string.
                                    androidx.leanback.transition.d_2.k(object);
                                    androidx.leanback.transition.d_2.d(object);
                                    object.optString("offset", "");
                                    object.getString("tag");
                                    event = new AdRequestEvent(this.player);
                                    break;
                                }
                            case 14:
                                {
                                    // tag and adbreaks are required, but each break is parsed on
                                    // its own, and one that raises JSONException is printed and
                                    // skipped. For example, three breaks where the second is not
                                    // an object yield a list of two.
                                    object.getString("tag");
                                    androidx.leanback.transition.d_2.d(object);
                                    JSONArray adBreaksJson = object.getJSONArray("adbreaks");
                                    ArrayList adBreaks = new ArrayList<>();
                                    for (int i = 0; i < adBreaksJson.length(); i++) {
                                        try {
                                            adBreaks.add(com.bumptech.glide.e_2.o(adBreaksJson.getJSONObject(i)));
                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                    event = new AdScheduleEvent(this.player);
                                    break;
                                }
                            case 15:
                                {
                                    androidx.leanback.transition.d_2.d(object);
                                    // creativetype is required and is the value handed to
                                    // AdSkippedEvent; tag must be present too.
                                    String creativeType = object.getString("creativetype");
                                    object.getString("tag");
                                    event = new AdSkippedEvent(this.player, creativeType);
                                    break;
                                }
                            case 16:
                                {
                                    // Both keys are required; a payload missing either fails with
                                    // JSONException.
                                    object.getString("tag");
                                    object.getString("creativetype");
                                    event = new AdStartedEvent(this.player);
                                    break;
                                }
                            case 17:
                                {
                                    androidx.leanback.transition.d_2.d(object);
                                    object.optString("creativetype", null);
                                    // duration and position are required doubles. AdTimeEvent
                                    // takes duration first and position second, the reverse of
                                    // TimeEvent in the seek family; for example, duration 30.0 and
                                    // position 12.5 go in as (30.0, 12.5).
                                    double duration = object.getDouble("duration");
                                    double position = object.getDouble("position");
                                    object.optInt("sequence", -1);
                                    object.getString("tag");
                                    event = new AdTimeEvent(this.player, duration, position);
                                    break;
                                }
                            case 18:
                                {
                                    // Built without reading object, so an empty payload works.
                                    event = new BeforePlayEvent(this.player);
                                    break;
                                }
                            case 19:
                                {
                                    event = new BeforeCompleteEvent(this.player);
                                    break;
                                }
                            case 20:
                                {
                                    JSONObject adSchedule;
                                    // The adschedule object is only kept as a reference here and
                                    // is parsed after the event exists, so a parse failure cannot
                                    // cost the event.
                                    if (object.has("adschedule")) {
                                        adSchedule = object.getJSONObject("adschedule");
                                    } else {
                                        adSchedule = null;
                                    }
                                    // skipoffset is optional, but when present it must be an
                                    // integer or getInt throws.
                                    if (object.has("skipoffset")) {
                                        object.getInt("skipoffset");
                                    }
                                    object.optString("id", null);
                                    object.optString("tag", null);
                                    androidx.leanback.transition.d_2.d(object);
                                    androidx.leanback.transition.d_2.k(object);
                                    object.optString("offset", null);
                                    // In this branch witem and wcount default to 0 and viewable to
                                    // 1, whereas the metadata branch uses -1 for witem and wcount
                                    // and requires viewable.
                                    object.optInt("witem", 0);
                                    object.optInt("wcount", 0);
                                    object.optString("adBreakId", null);
                                    object.optString("adPlayId", null);
                                    object.optInt("viewable", 1);
                                    object.optString("creativetype", null);
                                    object.optString("type", null);
                                    event = new AdViewableImpressionEvent(this.player);
                                    // The schedule is parsed only when the adschedule object
                                    // itself contains a nested adschedule key; an object without
                                    // that inner key is never passed to AdScheduleParser.parse. A
                                    // JSONException from parsing is printed, and the event already
                                    // built is returned.
                                    if (adSchedule != null && adSchedule.has("adschedule")) {
                                        try {
                                            if (false) {
                                                throw (JSONException) null;
                                            }
                                            AdScheduleParser.parse(adSchedule);
                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                    break;
                                }
                            case 21:
                                {
                                    androidx.leanback.transition.d_2.d(object);
                                    // tag is required; type and xml are optional, with xml
                                    // defaulting to an empty string.
                                    object.getString("tag");
                                    object.optString("type", null);
                                    object.optString("xml", "");
                                    event = new AdLoadedXmlEvent(this.player);
                                    break;
                                }
                            case 22:
                                {
                                    androidx.leanback.transition.d_2.d(object);
                                    object.optString("adBreakId", null);
                                    object.optString("adPlayId", null);
                                    object.optString("offset", "");
                                    object.optString("id", null);
                                    // tag, timeLoading and type are required. An adschedule
                                    // object, when present, is parsed before timeLoading and type
                                    // are read, so a schedule error ends the call before they are
                                    // checked.
                                    object.getString("tag");
                                    androidx.leanback.transition.d_2.k(object);
                                    object.optInt("sequence", -1);
                                    object.optInt("witem", 0);
                                    object.optInt("wcount", 0);
                                    object.optString("adsystem", null);
                                    if (object.has("adschedule")) {
                                        AdScheduleParser.parse(object.getJSONObject("adschedule"));
                                    }
                                    object.getInt("timeLoading");
                                    object.getString("type");
                                    event = new AdLoadedEvent(this.player);
                                    break;
                                }
                            default:
                                {
                                    // Ad event types without a branch produce no event: event
                                    // stays null, and null is returned.
                                    adEventType.name();
                                    break;
                                }
                        }
                        return event;
                    }
                case 1:
                    {
                        AudioTrackEventType audioTrackEventType = (AudioTrackEventType) type;
                        ArrayList tracks = null;
                        // event starts as null so that the default branch returns null; tracks
                        // stays null unless the list branch finds a tracks array.
                        PlayerEvent event = null;
                        switch (AudioTrackSwitchMap.$SwitchMap$eventtypes$AudioTrackEventType[audioTrackEventType.ordinal()]) {
                            case 1:
                                {
                                    // tracks stays null when the key is absent and becomes a list,
                                    // possibly empty, when it is present; every element must be a
                                    // JSON object.
                                    JSONArray tracksJson = object.optJSONArray("tracks");
                                    if (tracksJson != null) {
                                        tracks = new ArrayList<>();
                                        for (int i = 0; i < tracksJson.length(); i++) {
                                            JSONObject trackJson = tracksJson.getJSONObject(i);
                                            AudioTrack track;
                                            if (trackJson == null) {
                                                track = null;
                                            } else {
                                                // Missing name, language or groupid become empty
                                                // strings and missing flags become false, so an
                                                // empty track object still yields an AudioTrack.
                                                String name = trackJson.optString("name");
                                                String language = trackJson.optString("language");
                                                String groupId = trackJson.optString("groupid");
                                                boolean defaultTrack = trackJson.optBoolean("defaulttrack", false);
                                                boolean autoSelect = trackJson.optBoolean("autoselect", false);
                                                track = new AudioTrack(name, language, groupId, defaultTrack, autoSelect);
                                            }
                                            tracks.add(track);
                                        }
                                    }
                                    // -1 means no current track in the list event, while the
                                    // change event below defaults to 0.
                                    int currentTrack = object.optInt("currentTrack", -1);
                                    event = new AudioTracksEvent(this.player, tracks, currentTrack);
                                    break;
                                }
                            case 2:
                                {
                                    int currentTrack = object.optInt("currentTrack", 0);
                                    event = new AudioTrackChangedEvent(this.player, currentTrack);
                                    break;
                                }
                            default:
                                break;
                        }
                        return event;
                    }
                case 2:
                    {
                        BufferEventType bufferEventType = (BufferEventType) type;
                        BufferChangeEvent event;
                        switch (BufferSwitchMap.$SwitchMap$eventtypes$BufferEventType[bufferEventType.ordinal()]) {
                            case 1:
                                {
                                    // All three values are optional and default to zero, so an
                                    // empty payload yields BufferChangeEvent(player, 0, 0.0, 0.0).
                                    // The percent is passed on as given, with no clamping to 0 to
                                    // 100.
                                    int bufferPercent = object.optInt("bufferPercent", 0);
                                    double position = object.optDouble("position", 0.0);
                                    double duration = object.optDouble("duration", 0.0);
                                    event = new BufferChangeEvent(this.player, bufferPercent, position, duration);
                                    break;
                                }
                            default:
                                event = null;
                                break;
                        }
                        return event;
                    }
                case 3:
                    {
                        CaptionsEventType captionsEventType = (CaptionsEventType) type;
                        PlayerEvent event = null;
                        JSONArray tracksJson = null;
                        switch (CaptionsSwitchMap.$SwitchMap$eventtypes$CaptionsEventType[captionsEventType.ordinal()]) {
                            case 1:
                                {
                                    // The payload is serialised and re-parsed into a copy, and
                                    // tracks is read from that copy. If tracks is absent,
                                    // tracksJson stays null, and that null is what h_2.a receives.
                                    String text = object.toString();
                                    JSONObject copy = null;
                                    try {
                                        copy = new JSONObject(text);
                                        tracksJson = copy.optJSONArray("tracks");
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                    // The array fallback runs only when re-parsing as an object
                                    // failed; if that also fails, the error is printed and
                                    // tracksJson stays null.
                                    if (copy == null) {
                                        try {
                                            tracksJson = new JSONArray(text);
                                        } catch (JSONException e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                    ArrayList tracks = com.jwplayer.api.b.a.h_2.a(tracksJson);
                                    // track defaults to -1 in the list event and to 0 in the
                                    // change event below.
                                    int track = object.optInt("track", -1);
                                    event = new CaptionsListEvent(this.player, tracks, track);
                                    break;
                                }
                            case 2:
                                {
                                    int track = object.optInt("track", 0);
                                    event = new CaptionsChangedEvent(this.player, track);
                                    break;
                                }
                            default:
                                break;
                        }
                        return event;
                    }
                case 4:
                    {
                        CastEventType castEventType = (CastEventType) type;
                        CastEvent event;
                        switch (CastSwitchMap.$SwitchMap$eventtypes$CastEventType[castEventType.ordinal()]) {
                            case 1:
                                {
                                    // Only active reaches CastEvent; available and deviceName are
                                    // optional reads that default to false and an empty string.
                                    object.optBoolean("available", false);
                                    boolean active = object.optBoolean("active", false);
                                    object.optString("deviceName", "");
                                    event = new CastEvent(this.player, active);
                                    break;
                                }
                            default:
                                event = null;
                                break;
                        }
                        return event;
                    }
                case 5:
                    {
                        ControlsEventType controlsEventType = (ControlsEventType) type;
                        PlayerEvent event;
                        switch (ControlsSwitchMap.$SwitchMap$eventtypes$ControlsEventType[controlsEventType.ordinal()]) {
                            case 1:
                                {
                                    // controls defaults to false when absent.
                                    boolean controls = object.optBoolean("controls", false);
                                    event = new ControlsEvent(this.player, controls);
                                    break;
                                }
                            case 2:
                                {
                                    event = new DisplayClickEvent(this.player);
                                    break;
                                }
                            case 3:
                                {
                                    // visible uses getBoolean, so a control-bar payload without it
                                    // throws JSONException instead of defaulting.
                                    boolean visible = object.getBoolean("visible");
                                    event = new ControlBarVisibilityEvent(this.player, visible);
                                    break;
                                }
                            default:
                                event = null;
                                break;
                        }
                        return event;
                    }
                case 6:
                    {
                        SetupEventType setupEventType = (SetupEventType) type;
                        PlayerEvent event;
                        switch (SetupSwitchMap.$SwitchMap$eventtypes$SetupEventType[setupEventType.ordinal()]) {
                            case 1:
                                {
                                    object.optDouble("setupTime", 0.0);
                                    event = new ReadyEvent(this.player);
                                    break;
                                }
                            case 2:
                                {
                                    // message defaults to an empty string and code to -1, so
                                    // SetupErrorEvent always gets non-null text.
                                    String message = object.optString("message", "");
                                    int code = object.optInt("code", -1);
                                    event = new SetupErrorEvent(this.player, message, code);
                                    break;
                                }
                            default:
                                event = null;
                                break;
                        }
                        return event;
                    }
                case 7:
                    {
                        MetadataEventType metadataEventType = (MetadataEventType) type;
                        MetadataEvent event;
                        switch (MetadataSwitchMap.$SwitchMap$eventtypes$MetadataEventType[metadataEventType.ordinal()]) {
                            case 1:
                                {
                                    // metadata must be present and must be an object. It is handed
                                    // to MetadataParser.parse before the event is built, so an
                                    // exception from the parse ends the call.
                                    MetadataParser.parse(object.getJSONObject("metadata"));
                                    event = new MetadataEvent(this.player);
                                    break;
                                }
                            default:
                                event = null;
                                break;
                        }
                        return event;
                    }
                case 8:
                    {
                        OpenCloseEventType openCloseEventType = (OpenCloseEventType) type;
                        PlayerEvent event;
                        switch (OpenCloseSwitchMap.$SwitchMap$eventtypes$OpenCloseEventType[openCloseEventType.ordinal()]) {
                            case 1:
                                {
                                    event = new OpenEvent(this.player);
                                    break;
                                }
                            case 2:
                                {
                                    event = new CloseEvent(this.player);
                                    break;
                                }
                            default:
                                event = null;
                                break;
                        }
                        return event;
                    }
                case 9:
                    {
                        PlaybackEventType playbackEventType = (PlaybackEventType) type;
                        // index is shared by the play and pause loops below; only one of them runs
                        // per call, and each starts from 0.
                        int index = 0;
                        PlayerEvent event;
                        switch (PlaybackSwitchMap.$SwitchMap$eventtypes$PlaybackEventType[playbackEventType.ordinal()]) {
                            case 1:
                                {
                                    // oldstate is required. The loop compares playReason exactly
                                    // with PlayerStates.playReasonName for each candidate and
                                    // stops at the first match; unlike the ad lookups, it removes
                                    // no underscores. When playReason is absent every candidate is
                                    // visited without a match, and the event is built the same way
                                    // either way.
                                    PlayerStates.parseState(object.getString("oldstate").toUpperCase(Locale.US));
                                    int[] reasons = IntEnums.values(11);
                                    int length = reasons.length;
                                    for (; index < length; index++) {
                                        int reason = reasons[index];
                                        if (object.has("playReason")) {
                                            String playReason = object.getString("playReason");
                                            if (PlayerStates.playReasonName(reason).equals(playReason)) {
                                                break;
                                            }
                                        }
                                    }
                                    event = new PlayEvent(this.player);
                                    break;
                                }
                            case 2:
                                {
                                    // This mirrors the play loop over IntEnums.values(8),
                                    // comparing pauseReason exactly with
                                    // PlayerStates.pauseReasonName; oldstate is required.
                                    PlayerStates.parseState(object.getString("oldstate").toUpperCase(Locale.US));
                                    int[] reasons = IntEnums.values(8);
                                    int length = reasons.length;
                                    for (; index < length; index++) {
                                        int reason = reasons[index];
                                        if (object.has("pauseReason")) {
                                            String pauseReason = object.getString("pauseReason");
                                            if (PlayerStates.pauseReasonName(reason).equals(pauseReason)) {
                                                break;
                                            }
                                        }
                                    }
                                    event = new PauseEvent(this.player);
                                    break;
                                }
                            case 3:
                                {
                                    // reason is required and upper-cased with Locale.US, and it
                                    // must then be one of four names. For example, "stalled"
                                    // becomes "STALLED" and passes, while "seeking" throws
                                    // IllegalArgumentException. Unlike in the ad pause and play
                                    // lookups, that exception is not caught here and leaves the
                                    // call through the outer handler.
                                    String oldState = object.getString("oldstate");
                                    Locale locale = Locale.US;
                                    PlayerStates.parseState(oldState.toUpperCase(locale));
                                    String reason = object.getString("reason").toUpperCase(locale);
                                    if (reason == null) {
                                        throw new NullPointerException("Name is null");
                                    }
                                    if (!reason.equals("LOADING") && !reason.equals("COMPLETE") && !reason.equals("STALLED")
                                            && !reason.equals("ERROR")) {
                                        // The message follows the wording Enum.valueOf uses for an
                                        // unknown constant of BufferReason, so callers see the
                                        // same text as a failed enum lookup.
                                        String message = "No enum constant com.jwplayer.pub.api.events.BufferReason."
                                                .concat(reason);
                                        throw new IllegalArgumentException(message);
                                    }
                                    event = new BufferEvent(this.player);
                                    break;
                                }
                            case 4:
                                {
                                    // oldstate is required and must parse, even for an idle event.
                                    PlayerStates.parseState(object.getString("oldstate").toUpperCase(Locale.US));
                                    event = new IdleEvent(this.player);
                                    break;
                                }
                            case 5:
                                {
                                    event = new CompleteEvent(this.player);
                                    break;
                                }
                            case 6:
                                {
                                    // loadTime is optional and defaults to 0.0.
                                    object.optDouble("loadTime", 0.0);
                                    event = new FirstFrameEvent(this.player);
                                    break;
                                }
                            case 7:
                                {
                                    // Both integers default to -1 and the message to an empty
                                    // string, so an empty payload gives ErrorEvent(player, "", -1,
                                    // -1).
                                    String message = object.optString("message", "");
                                    int exceptionIdentifier = object.optInt("exceptionIdentifier", -1);
                                    int code = object.optInt("code", -1);
                                    event = new ErrorEvent(this.player, message, exceptionIdentifier, code);
                                    break;
                                }
                            case 8:
                                {
                                    String message = object.optString("message", "");
                                    int code = object.optInt("code", -1);
                                    event = new WarningEvent(this.player, message, code);
                                    break;
                                }
                            case 9:
                                {
                                    // playbackRate is required as a double; for example, 1.5
                                    // builds PlaybackRateChangedEvent(player, 1.5).
                                    double playbackRate = object.getDouble("playbackRate");
                                    event = new PlaybackRateChangedEvent(this.player, playbackRate);
                                    break;
                                }
                            default:
                                event = null;
                                break;
                        }
                        return event;
                    }
                case 10:
                    {
                        QualityEventType qualityEventType = (QualityEventType) type;
                        int index = 0;
                        ArrayList levels = null;
                        PlayerEvent event = null;
                        switch (QualitySwitchMap.$SwitchMap$eventtypes$QualityEventType[qualityEventType.ordinal()]) {
                            case 1:
                                {
                                    // levels stays null when the key is absent; currentQuality
                                    // defaults to -1 here but to 0 in the change event.
                                    JSONArray levelsJson = object.optJSONArray("levels");
                                    int currentQuality = object.optInt("currentQuality", -1);
                                    if (levelsJson != null) {
                                        levels = new ArrayList<>();
                                        for (; index < levelsJson.length(); index++) {
                                            levels.add(QualityLevelParser.parse(levelsJson.getJSONObject(index)));
                                        }
                                    }
                                    event = new LevelsEvent(this.player, levels, currentQuality);
                                    break;
                                }
                            case 2:
                                {
                                    int currentQuality = object.optInt("currentQuality", 0);
                                    event = new LevelsChangedEvent(this.player, currentQuality);
                                    break;
                                }
                            case 3:
                                {
                                    // Only "manual", compared case-insensitively, gives mode 2;
                                    // anything else gives 1, including an absent key, because
                                    // optString then returns an empty string.
                                    int mode = object.optString("mode").equalsIgnoreCase("manual") ? 2 : 1;
                                    String reasonText = object.optString("reason");
                                    // Reason text is mapped case-insensitively: "initial choice"
                                    // gives 1, "api" 3, "auto" 2, and anything else, including an
                                    // absent key, gives 4. For example, "API" yields 3.
                                    int reason = !reasonText.equalsIgnoreCase("initial choice")
                                            ? reasonText.equalsIgnoreCase("api") ? 3 : reasonText.equalsIgnoreCase("auto") ? 2 : 4 : 1;
                                    // level is optional; optJSONObject returns null when it is
                                    // absent or not an object, and that null is what
                                    // QualityLevelParser.parse receives.
                                    QualityLevel level = QualityLevelParser.parse(object.optJSONObject("level"));
                                    event = new VisualQualityEvent(this.player, mode, reason, level);
                                    break;
                                }
                            default:
                                break;
                        }
                        return event;
                    }
                case 11:
                    {
                        FullscreenEventType fullscreenEventType = (FullscreenEventType) type;
                        FullscreenEvent event;
                        switch (FullscreenSwitchMap.$SwitchMap$eventtypes$FullscreenEventType[fullscreenEventType.ordinal()]) {
                            case 1:
                                {
                                    // fullscreen defaults to false when absent.
                                    boolean fullscreen = object.optBoolean("fullscreen", false);
                                    event = new FullscreenEvent(this.player, fullscreen);
                                    break;
                                }
                            default:
                                event = null;
                                break;
                        }
                        return event;
                    }
                case 12:
                    {
                        SeekEventType seekEventType = (SeekEventType) type;
                        PlayerEvent event;
                        switch (SeekSwitchMap.$SwitchMap$eventtypes$SeekEventType[seekEventType.ordinal()]) {
                            case 1:
                                {
                                    object.optDouble("position", 0.0);
                                    // SeekEvent receives offset, not position; both default to
                                    // 0.0. For example, position 10 and offset 40 build
                                    // SeekEvent(player, 40.0).
                                    double offset = object.optDouble("offset", 0.0);
                                    event = new SeekEvent(this.player, offset);
                                    break;
                                }
                            case 2:
                                {
                                    // The seeked event carries position, defaulting to 0.0.
                                    double position = object.optDouble("position", 0.0);
                                    event = new SeekedEvent(this.player, position);
                                    break;
                                }
                            case 3:
                                {
                                    // TimeEvent takes position first and duration second, and both
                                    // default to 0.0.
                                    double position = object.optDouble("position", 0.0);
                                    double duration = object.optDouble("duration", 0.0);
                                    event = new TimeEvent(this.player, position, duration);
                                    break;
                                }
                            default:
                                event = null;
                                break;
                        }
                        return event;
                    }
                case 13:
                    {
                        ViewableEventType viewableEventType = (ViewableEventType) type;
                        ViewableEvent event;
                        switch (ViewableSwitchMap.$SwitchMap$eventtypes$ViewableEventType[viewableEventType.ordinal()]) {
                            case 1:
                                {
                                    // viewable is numeric: any value above 0 counts as viewable,
                                    // so 1 gives true, while 0, a negative number or an absent key
                                    // give false.
                                    boolean viewable = object.optInt("viewable", 0) > 0;
                                    event = new ViewableEvent(this.player, viewable);
                                    break;
                                }
                            default:
                                event = null;
                                break;
                        }
                        return event;
                    }
                default:
                    {
                        // Any kind outside 0 to 13 arrives here, so type must be a VolumeEventType
                        // or the cast throws ClassCastException.
                        VolumeEventType volumeEventType = (VolumeEventType) type;
                        PlayerEvent event;
                        switch (VolumeSwitchMap.$SwitchMap$eventtypes$VolumeEventType[volumeEventType.ordinal()]) {
                            case 1:
                                {
                                    // mute is optional and defaults to false.
                                    boolean mute = object.optBoolean("mute", false);
                                    event = new MuteEvent(this.player, mute);
                                    break;
                                }
                            case 2:
                                {
                                    // volume is required: getInt throws JSONException when it is
                                    // absent or not numeric. The value is passed on without a
                                    // range check.
                                    int volume = object.getInt("volume");
                                    event = new VolumeEvent(this.player, volume);
                                    break;
                                }
                            default:
                                event = null;
                                break;
                        }
                        return event;
                    }
            }
        } catch (Throwable thrown) {
            // Throwable is caught only to pass it to rethrow, which throws it unchanged. The throw
            // keyword here never runs but lets the compiler accept that the method ends, so
            // callers see the original JSONException, ClassCastException or other error, not a
            // wrapper.
            throw rethrow(thrown);
        }
    }

    // rethrows checked JSON errors unchanged without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // it is, whatever its type.
        throw (T) thrown;
    }
}
