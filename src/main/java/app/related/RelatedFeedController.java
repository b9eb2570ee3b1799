/*
 * Drives a related-content feed for a playlist. After applyConfig subscribes it to player and
 * playlist events, each item change records the item as seen, announces the next playlist entry to
 * RelatedListener instances, and on the first change after a new playlist requests the feed.
 * Fetched items return through onItemsReceived, are filtered against played items, and either go
 * to NextUpPresenter listeners or, when the last playlist item is already playing, become a
 * discovery list via showDiscovery. onItemChanged must deliver a playlist before onPlaylistItem
 * indexes into it. The report methods build JSON from the shared feed state (mode, feedData,
 * feedUrl, reason, feedShownId) and send it as related-plugin events through the script bridge.
 */
package app.related;

import android.content.Context;

import com.jwplayer.api.b.a.t_2;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;

import errors.ErrorReporter;

import events.ErrorPayload;
import events.ItemChangeEvent;
import events.ItemEvent;
import events.TextChangeEvent;

import helpers.PlayerHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import listeners.ItemListener;
import listeners.PlayerListener;
import listeners.PlaylistListener;

import app.model.ItemList;

import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import app.features.Feature;

import app.media.session.SessionHolder;

import com.android.volley.toolbox.Volley;

import tracking.ConfirmListener;

import eventtypes.EventCategory;
import eventtypes.SeverityLevel;

import app.playback.ui.NextUpPresenter;

public final class RelatedFeedController implements PlayerListener, PlaylistListener, ItemListener {

    /**
     * Set only by onItemChanged; onPlaylistItem reads its size and next element, so a playlist
     * event has to arrive before the first item event.
     */
    public ArrayList playlist;
    /**
     * The up-next item: the following playlist entry in playlist mode, or the first filtered feed
     * item in discovery mode.
     */
    public PlaylistItem currentItem;
    public final PlaybackEventRouter playerEvents;
    public final EventDispatcher playlistEvents;
    public final ArrayList listeners;
    /**
     * Either "playlist" or "discovery"; sent as mode in every click and shown payload.
     */
    public String mode;
    /**
     * Holds the feed items left after filtering; it is reassigned to filterSeen's result, which
     * can be the very list that was passed in.
     */
    public List currentItems = new ArrayList();
    /**
     * Keys of items played in this playlist; cleared by onItemChanged, and by filterSeen when no
     * unseen item is left.
     */
    public final HashSet seenIds = new HashSet();
    /**
     * Set when the last item starts before any feed items are available; onItemsReceived then goes
     * straight to showDiscovery.
     */
    public boolean pendingDiscovery = false;
    /**
     * True from the moment loadFeed starts a request, not only while it is in flight; it stays set
     * after the response arrives or fails.
     */
    public boolean loading = false;
    public RelatedConfig config;
    public String feedUrl;
    public String defaultFeedUrl;
    /**
     * Not a loader itself: primary holds this controller and secondary the ErrorReporter, and
     * RelatedResponseCallback reads both back.
     */
    public final SessionHolder feedLoader;
    public final Context context;
    public String reason;
    /**
     * A 12-character id set by reportFeedShown, reused by reportClick, and blanked when the feed
     * is reported closed.
     */
    public String feedShownId = "";
    /**
     * Raw feed JSON, or for XML feeds an object built by RelatedResponseCallback; included in most
     * payloads.
     */
    public JSONObject feedData;
    public final ConfirmListener tracker;
    /**
     * Created on the first loadFeed and reused for later requests.
     */
    private RequestQueue requestQueue;

    public RelatedFeedController(Context context, PlaybackEventRouter playbackEventRouter, EventDispatcher eventDispatcher, ErrorReporter errorReporter, ConfirmListener confirmListener) {
        this.context = context;
        this.playerEvents = playbackEventRouter;
        this.playlistEvents = eventDispatcher;
        this.tracker = confirmListener;
        this.listeners = new ArrayList();
        this.mode = "playlist";
        SessionHolder sessionHolder = new SessionHolder(5, false);
        // RelatedResponseCallback casts primary back to RelatedFeedController and secondary to
        // ErrorReporter, so these two slots must keep these types.
        sessionHolder.primary = this;
        sessionHolder.secondary = errorReporter;
        this.feedLoader = sessionHolder;
    }

    /**
     * Any event delivered through the ERROR subscription unsubscribes the controller from all
     * three sources; only applyConfig subscribes it again.
     */
    @Override
    public final void onPlayerEvent(ItemEvent itemEvent) {
        this.playerEvents.removeListener(SeverityLevel.ERROR, this);
        this.playlistEvents.removeListener(EventCategory.PLAYLIST_ITEM, this);
        this.playlistEvents.removeListener(EventCategory.PLAYLIST, this);
    }

    @Override
    public final void onPlaylistItem(ItemChangeEvent itemChangeEvent) {
        // Played items are keyed by mediaId, else file. filterSeen uses the same key so that played items
        // are not offered again.
        PlaylistItem playlistItem = itemChangeEvent.item;
        HashSet seen = this.seenIds;
        String mediaId = playlistItem.mediaId;
        if (mediaId != null) {
            seen.add(mediaId);
        } else {
            seen.add(playlistItem.file);
        }
        String relatedUrl = itemChangeEvent.item.recommendations;
        // Nothing happens when the item has no related URL of its own (recommendations) and no config was
        // applied.
        if (relatedUrl != null || this.config != null) {
            if (relatedUrl == null) {
                // Falls back to the applied config's URL; config is non-null here because
                // relatedUrl was null.
                relatedUrl = this.config.a;
            }
            // The feed URL may be a template for the current media id
            if (relatedUrl != null && relatedUrl.contains("MEDIAID") && mediaId != null) {
                // For a template feeds/MEDIAID and mediaId abc123 this gives feeds/abc123; an item
                // without a mediaId keeps the literal placeholder.
                relatedUrl = relatedUrl.replace("MEDIAID", mediaId);
            }
            int lastIndex = this.playlist.size() - 1;
            int index = itemChangeEvent.index;
            // On the last playlist item the feed becomes the discovery list: it is shown at once
            // if the feed already produced items, otherwise deferred through pendingDiscovery
            // until onItemsReceived.
            if (index == lastIndex) {
                if (this.loading && !this.currentItems.isEmpty()) {
                    showDiscovery(this.currentItems);
                } else {
                    this.pendingDiscovery = true;
                }
            } else {
                // Any exception here is ignored so that the feed request below still happens.
                try {
                    ArrayList<PlaylistItem> items = this.playlist;
                    this.currentItem = (PlaylistItem) items.get(index + 1);
                    this.mode = "playlist";
                    ConfirmListener itemTracker = new ConfirmListener(this.currentItem);
                    Iterator it = this.listeners.iterator();
                    while (it.hasNext()) {
                        ((RelatedListener) it.next()).onItemChanged(itemTracker);
                    }
                } catch (Exception ignored) {
                }
            }
            // loading is cleared only by onItemChanged (a new playlist), so each playlist requests the feed at most
            // once.
            if (this.loading) {
                return;
            }
            if (relatedUrl != null && !relatedUrl.isEmpty()) {
                // A URL starting with // gets "https:" prepended so that the request has a scheme.
                if (relatedUrl.startsWith("//")) {
                    relatedUrl = "https:".concat(relatedUrl);
                }
                loadFeed(relatedUrl);
                return;
            }
            // Used only when neither the item nor the config gave a non-empty URL.
            String fallbackUrl = this.defaultFeedUrl;
            if (fallbackUrl != null && !fallbackUrl.isEmpty()) {
                if (fallbackUrl.startsWith("//")) {
                    fallbackUrl = "https:".concat(fallbackUrl);
                }
                loadFeed(fallbackUrl);
                return;
            }
            // Without any URL a warning is emitted; because loading stays false, the warning
            // repeats on each later item change.
            ErrorReporter errorReporter = (ErrorReporter) this.feedLoader.secondary;
            errorReporter.emit(SeverityLevel.WARNING, new ErrorPayload(null, "Related file URI unavailable", -1));
        }
    }

    /**
     * Announces relatedReady to the page, stores the config and takes its URL as both the current
     * and the default feed URL, then subscribes. pendingDiscovery is cleared, but seenIds,
     * currentItems and loading are left as they are.
     */
    public final void applyConfig(RelatedConfig relatedConfig) {
        ((PlayerScriptBridge) this.tracker.bridge).executor.executeScript("playerInstance.trigger('relatedReady', {});", true, new Feature[0]);
        this.config = relatedConfig;
        this.feedUrl = relatedConfig.a;
        String url = relatedConfig.a;
        this.defaultFeedUrl = url;
        // Drop earlier subscriptions first so the listeners are not added twice
        this.playerEvents.removeListener(SeverityLevel.ERROR, this);
        EventDispatcher eventDispatcher = this.playlistEvents;
        eventDispatcher.removeListener(EventCategory.PLAYLIST_ITEM, this);
        eventDispatcher.removeListener(EventCategory.PLAYLIST, this);
        this.playerEvents.addListener(SeverityLevel.ERROR, this);
        eventDispatcher.addListener(EventCategory.PLAYLIST_ITEM, this);
        eventDispatcher.addListener(EventCategory.PLAYLIST, this);
        this.pendingDiscovery = false;
    }

    /**
     * Resetting seenIds and currentItems keeps items from the previous playlist from being
     * filtered against or offered.
     */
    @Override
    public final void onItemChanged(TextChangeEvent textChangeEvent) {
        this.playlist = (ArrayList) textChangeEvent.playlist;
        this.seenIds.clear();
        this.currentItems.clear();
        this.loading = false;
        this.pendingDiscovery = false;
    }

    /**
     * Sends a feedClick event and reuses the feedShownId from the last reportFeedShown. The index
     * is one-based: a target at position 2 of items gives 3, and a target not in items gives 0.
     */
    public final void reportClick(String ui, int page, List items, PlaylistItem target, boolean viewable) {
        String currentReason = this.reason;
        String currentMode = this.mode;
        JSONObject data = this.feedData;
        String url = this.feedUrl;
        String shownId = this.feedShownId;
        ConfirmListener confirmListener = this.tracker;
        JSONObject payload = new JSONObject();
        t_2 serializer = PlayerHelper.serializer();
        try {
            payload.put("mode", currentMode);
            payload.put("feedData", data);
            payload.put("feedShownId", shownId);
            payload.put("itemsShown", serializer.d(items));
            payload.put("page", page);
            payload.put("reason", currentReason);
            payload.put("ui", ui);
            payload.put("viewable", viewable);
            payload.put("target", serializer.c(target));
            payload.put("index", items.indexOf(target) + 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String build = ConfirmListener.buildPayload(url, payload);
        ((PlayerScriptBridge) confirmListener.bridge).triggerRelatedEvent("feedClick", build);
    }

    public final void reportFeedShown(String reason, String ui, int page, List items, boolean viewable, int autoTimer) {
        this.reason = reason;
        // A random UUID with the dashes removed, cut to its first 12 hex characters; each call
        // makes a new id, and later clicks report it.
        this.feedShownId = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 12);
        String currentReason = this.reason;
        String currentMode = this.mode;
        JSONObject data = this.feedData;
        String url = this.feedUrl;
        ConfirmListener confirmListener = this.tracker;
        JSONObject payload = new JSONObject();
        t_2 serializer = PlayerHelper.serializer();
        try {
            payload.put("mode", currentMode);
            payload.put("feedData", data);
            payload.put("feedShownId", this.feedShownId);
            payload.put("itemsShown", serializer.d(items));
            payload.put("page", page);
            payload.put("reason", currentReason);
            payload.put("autoTimer", autoTimer);
            payload.put("ui", ui);
            payload.put("viewable", viewable);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((PlayerScriptBridge) confirmListener.bridge).triggerRelatedEvent("feedShown", ConfirmListener.buildPayload(url, payload));
    }

    public final void reportVisibility(String method, boolean visible) {
        // autoplay is true only when a config is set and the value it holds in that field equals
        // "autoplay"; a null config or null value falls back to "none".
        boolean autoplay = "autoplay".equals(this.config != null ? this.config.b != null ? this.config.b : "none" : "none");
        // Closing clears the id, so a click that comes before the next feedShown sends an empty
        // feedShownId.
        if (!visible) {
            this.feedShownId = "";
        }
        List items = this.currentItems;
        JSONObject data = this.feedData;
        String url = this.feedUrl;
        ConfirmListener confirmListener = this.tracker;
        JSONObject payload = new JSONObject();
        try {
            payload.put("visible", visible);
            payload.put("method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only an open event carries the feed URL, items, autoplay flag and feedData; a close
        // sends just visible and method.
        if (visible) {
            t_2 serializer = PlayerHelper.serializer();
            try {
                payload.put("feed", url);
                payload.put("items", serializer.d(items));
                payload.put("autoplay", autoplay);
                payload.put("feedData", data);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        String build = ConfirmListener.buildPayload(url, payload);
        ((PlayerScriptBridge) confirmListener.bridge).triggerRelatedEvent(visible ? "open" : "close", build);
    }

    /**
     * Switches to discovery mode from the filtered feed. The first unseen item becomes
     * currentItem, the page receives a playlist event with a null URL, and each listener gets the
     * full list before the up-next item. A null or empty result reports an error instead and
     * leaves mode unchanged.
     */
    public final void showDiscovery(List list) {
        List filtered = filterSeen(list);
        // Replaced even when the result is empty.
        this.currentItems = filtered;
        if (filtered != null && filtered.size() > 0) {
            this.currentItem = (PlaylistItem) this.currentItems.get(0);
            this.mode = "discovery";
            ConfirmListener itemTracker = new ConfirmListener(this.currentItem);
            List items = this.currentItems;
            ItemList itemList = new ItemList();
            itemList.items = items;
            JSONObject data = this.feedData;
            JSONObject payload = new JSONObject();
            t_2 serializer = PlayerHelper.serializer();
            try {
                payload.put("playlist", serializer.d(items));
                payload.put("feedData", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((PlayerScriptBridge) this.tracker.bridge).triggerRelatedEvent("playlist", ConfirmListener.buildPayload(null, payload));
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                RelatedListener relatedListener = (RelatedListener) it.next();
                relatedListener.onFeedLoaded(itemList);
                relatedListener.onItemChanged(itemTracker);
            }
            return;
        }
        ((ErrorReporter) this.feedLoader.secondary).reportError(302602, "Error code: 302602 Related playlist returned is empty");
    }

    /**
     * Chooses the request type from the text after the last dot. For host.tld/rss.xml?page=1 the
     * suffix .xml?page=1 contains .xml, so the body is fetched as a string for kind 2. A URL with
     * no dot, or a suffix without .xml, is fetched as JSON for kind 0. Both requests use kind 1 as
     * the error listener.
     */
    public final void loadFeed(String url) {
        this.feedUrl = url;
        // Set before the request is queued, so a later item change in the same playlist does not
        // load again even if this request fails.
        this.loading = true;
        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(this.context);
        }
        RequestQueue queue = this.requestQueue;
        String extension = null;
        if (url.contains(".")) {
            extension = url.substring(url.lastIndexOf("."));
        }
        SessionHolder sessionHolder = this.feedLoader;
        // When there is no dot, the first test short-circuits, so extension is never read while
        // null.
        if (!url.contains(".") || !extension.contains(".xml")) {
            JsonObjectRequest request = new JsonObjectRequest(url, null, new RelatedResponseCallback(sessionHolder, 0), new RelatedResponseCallback(sessionHolder, 1));
            request.setShouldRetryServerErrors(true);
            queue.add(request);
            return;
        }
        StringRequest request2 = new StringRequest(url, (Listener) new RelatedResponseCallback(sessionHolder, 2), (ErrorListener) new RelatedResponseCallback(sessionHolder, 1));
        request2.setShouldRetryServerErrors(true);
        queue.add(request2);
    }

    /**
     * Receives the items from both feed formats. When discovery is pending, the raw list goes to
     * showDiscovery. Otherwise the list is stored filtered and pushed into the playlistLive of any
     * NextUpPresenter listener; other listeners are not called.
     */
    public final void onItemsReceived(ArrayList received) {
        if (this.pendingDiscovery) {
            showDiscovery(received);
            return;
        }
        List list = this.currentItems;
        if (list != null) {
            list.clear();
        }
        this.currentItems.addAll(received);
        List filtered = filterSeen(received);
        this.currentItems = filtered;
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            RelatedListener relatedListener = (RelatedListener) it.next();
            if (relatedListener instanceof NextUpPresenter) {
                ((NextUpPresenter) relatedListener).playlistLive.setValue(filtered);
            }
        }
    }

    // Leaves out items that were already played; starts over once every item has been seen
    public final List filterSeen(List list) {
        // Example: with seen holding {a}, items a and b give [b]; item a alone leaves nothing
        // unseen, so seen is cleared and [a] is returned as is. A null list or an empty seen set
        // returns the input unchanged.
        if (list != null) {
            HashSet seen = this.seenIds;
            if (!seen.isEmpty()) {
                ArrayList unseen = new ArrayList();
                for (PlaylistItem playlistItem : (List<PlaylistItem>) list) {
                    // Same key as onPlaylistItem: mediaId when present, else file.
                    if ((playlistItem.mediaId != null && !seen.contains(playlistItem.mediaId)) || (playlistItem.mediaId == null && !seen.contains(playlistItem.file))) {
                        unseen.add(playlistItem);
                    }
                }
                if (unseen.isEmpty()) {
                    seen.clear();
                    return list;
                }
                return unseen;
            }
        }
        return list;
    }
}
