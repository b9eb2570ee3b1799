/*
 * Builds one ExoPlayer for a media URL and wraps it in a MediaHandler that the display sizing
 * helper and attached plugins share. When the item's media id matches a completed offline
 * download, the player reads the downloaded request through a shared cache factory; otherwise a
 * SmoothStreaming, DASH, HLS or progressive source is chosen by stream type and merged with any
 * sideloaded caption sources. loadMedia builds only while no player exists and the controller is
 * not destroyed, so releasePlayer must run before a reload; onAudioCapabilitiesChanged does
 * exactly that at the current position. Lifecycle callbacks toggle the audio capabilities receiver
 * and a pause flag that holds back autoplay. A single SubtitleView is sized from system captioning
 * settings, fullscreen and orientation, and its bottom padding follows control bar visibility.
 */
package app.playback;

import app.callbacks.MultiCallback;

import androidx.media3.common.util.Util;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;

import androidx.media3.common.util.ConditionVariable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;

import com.google.common.collect.ImmutableList;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.R;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import listeners.SeekMarkerListener;
import listeners.CueListener;
import listeners.TrackListener;

import app.event.dispatch.EventDispatcher;
import app.playback2.PlaybackEventHandler;
import app.download.DownloadTracker;
import app.download.events.DownloadEventListener;
import app.download.notify.DownloadNotifier;
import app.auth.util.CommonUtils;
import app.details.StateRunnable;
import app.tasks3.PlayerController;
import events.PageChangeEvent;
import events.ResponseEvent;
import events.SelectionEvent;
import eventtypes.AdEventName;
import eventtypes.LoadMode;
import eventtypes.TextEventKind;
import lifecycle.DestroyObserver;
import lifecycle.LifecycleEvent;
import lifecycle.PauseObserver;
import lifecycle.ResumeObserver;
import app.observers.StateObserver;
import plugins.PlayerAttachable;
import player.host.PlayerState;
import playerutil.PlayerHelper;
import source.DataSourceProvider;
import source.MediaUtils;
import tasks.ModeRunnable;
import threading.ThreadUtils;
import tracking.MediaFactoryProvider;
import ui.player.resize.ExactFitTask;
import ui.player.resize.ResizeTask;
import ui.player.resize.ToggleHelper;
import ui.player.surface.SurfaceProvider;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds and manages the ExoPlayer instance, the subtitle view and the
 * offline download lookup for a {@link JWPlayerView}.
 */
public final class ExoPlaybackController implements
        View.OnLayoutChangeListener,
        AudioCapabilitiesReceiver.Listener,
        ResumeObserver,
        PauseObserver,
        DestroyObserver,
        SeekMarkerListener,
        CueListener,
        TrackListener,
        StateObserver, PlaybackController {

    /**
     * Pixel height added to the subtitle bottom padding while the control bar is visible, as
     * applied in onCue.
     */
    public final int controlBarHeight;
    /**
     * Padding in pixels applied to all four sides of the subtitle child view.
     */
    public final int subtitleMargin;
    /**
     * Main-thread handler: its looper drives the text renderer, media source events are delivered
     * on it, and UI tasks are posted to it.
     */
    public final Handler mainHandler;
    /**
     * Supplies the playlist and cache flag read by loadMedia; its state value picks the mode
     * posted in onResume.
     */
    public final PlayerState config;
    /**
     * Source of the LoadControl and the chunkless-preparation flag for HLS.
     */
    public final ExoPlayerSettingImpl settings;
    /**
     * Replaced on each build, wrapping the new player together with that build's DismissListener.
     */
    public PlayerListener playerWrapper = null;
    /**
     * Non-null exactly while a player exists: loadMedia returns it unchanged instead of building,
     * and releasePlayer sets it back to null.
     */
    public MediaHandler playerBundle;

    /**
     * Remembered so onAudioCapabilitiesChanged can rebuild the same stream; releasePlayer clears
     * it.
     */
    public String currentUrl;
    /**
     * HTTP headers from the playlist item, passed to every streaming data source factory; null
     * when no item is given.
     */
    public HashMap requestHeaders;

    /**
     * Tracks registration so register and unregister each run only on a real state change.
     */
    public boolean receiverRegistered;
    /**
     * Created in the constructor with this controller as its listener, so capability changes
     * arrive in onAudioCapabilitiesChanged.
     */
    public final AudioCapabilitiesReceiver audioCapsReceiver;
    /**
     * Its context is used for the shared download and cache objects; onDestroy sets it to null,
     * after which loadMedia returns before reading it.
     */
    public DataSourceProvider dataSourceProvider;
    /**
     * Given to each DismissListener built in loadMedia.
     */
    public final MediaFactoryProvider mediaFactoryProvider;
    /**
     * Hosts the subtitle container and supplies the player whose fullscreen state onLayoutChange
     * reads.
     */
    public final JWPlayerView playerView;
    /**
     * Built once by setupSubtitleView; loadMedia only builds it while this is null.
     */
    public SubtitleView subtitleView;
    /**
     * First child of the SubtitleView; padding changes are made on it, not on the SubtitleView.
     */
    public View subtitleChild;
    /**
     * Key used to look up an offline download; taken from the item, null when there is none.
     */
    public String mediaId;
    /**
     * Extra caption tracks merged with the main source and reused when the player is rebuilt after
     * an audio change.
     */
    public ArrayList sideloadedCaptions;
    /**
     * Owns the surface view, its handler, the sizing latch and any pending resize value that the
     * load and resize steps work with.
     */
    public final ToggleHelper displayController;
    /**
     * Item passed to the last load, reused when the player is rebuilt.
     */
    public PlaylistItem currentItem;
    /**
     * Set by onPause and cleared by onResume; while set, a new player is built with playWhenReady
     * false.
     */
    public boolean wasPaused;
    /**
     * Set by onDestroy; afterwards loadMedia builds nothing.
     */
    public boolean released;
    /**
     * Plugins that receive each new MediaHandler through attachPlayer; copy-on-write, so iteration
     * in loadMedia is unaffected by concurrent adds or removes.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    /** The cue-group listeners (analytics trackers) that MultiCallback.onCues hands each group to. */
    public final CueListeners listenerRegistry = new CueListeners();

    /**
     * Holds the cue listener list in a copy-on-write list, so it can be iterated while listeners
     * are added or removed.
     */
    public static final class CueListeners {
        public final java.util.concurrent.CopyOnWriteArrayList<Object> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    }
    /**
     * Subscribed to FULLSCREEN while a player exists, unsubscribed in releasePlayer.
     */
    public final EventDispatcher playerEvents;
    /**
     * Subscribed to CONTROLBAR_VISIBILITY while a player exists, unsubscribed in releasePlayer.
     */
    public final EventDispatcher controlBarEvents;
    public final Context context;

    /**
     * Static and so shared by every instance; installed as the process default CookieHandler, so
     * HTTP requests through java.net keep cookies across players.
     */
    public static final CookieManager cookieManager = new CookieManager();
    /**
     * Static flag that releasePlayer resets to false.
     */
    public static boolean loaded = false;

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that set them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Wires the controller into ad, lifecycle and audio capability callbacks and reads the
     * subtitle dimensions; no player is built until loadMedia.
     */
    public ExoPlaybackController(Context context, LifecycleEventDispatcher lifecycleEventDispatcher, JWPlayerView jwPlayerView, Handler mainHandler, PlayerState config, ExoPlayerSettingImpl settings, EventDispatcher adEvents, EventDispatcher controlBarEvents, EventDispatcher playerEvents, ToggleHelper displayController, MediaFactoryProvider mediaFactoryProvider, DataSourceProvider dataSourceProvider) {
        this.context = context;
        this.playerView = jwPlayerView;
        this.mainHandler = mainHandler;
        this.config = config;
        this.settings = settings;
        this.controlBarEvents = controlBarEvents;
        this.playerEvents = playerEvents;
        this.displayController = displayController;
        this.mediaFactoryProvider = mediaFactoryProvider;

        // Created before setReceiverRegistered(true) below, which needs it to exist.
        this.audioCapsReceiver = new AudioCapabilitiesReceiver(context, this);

        this.dataSourceProvider = dataSourceProvider;

        // Registers right away, so audio capability changes are observed from construction, before
        // any media loads.
        this.setReceiverRegistered(true);

        // Replaces the default only when it differs, so building several controllers installs the
        // shared manager once.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        // Subscribes to AD_PLAY on the ad dispatcher.
        adEvents.subscribe(AdEventName.AD_PLAY, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);

        // Both dimensions are read once at construction and converted to whole pixels by
        // getDimensionPixelOffset.
        Resources resources = context.getResources();
        this.controlBarHeight = resources.getDimensionPixelOffset(R.dimen.jw_controlbar_height);
        this.subtitleMargin = context.getResources().getDimensionPixelOffset(R.dimen.jw_subtitles_bottom_margin_default);
    }

    /**
     * Load media URL
     *
     * @param url                  media url
     * @param startPlayback        should start playing the media file
     * @param startTime            starting position of the media file
     * @param seekApplied          whether the observers are told about the new player
     * @param type                 stream type, or -1 to infer it from the url
     * @param item                 playlist item being played
     * @param speed                playback speed
     * @param sideloadedTracks     extra caption files
     * @param isPlaybackRestricted passed on to the surface sizing task
     */
    public final MediaHandler loadMedia(String url, boolean startPlayback, long startTime, boolean seekApplied, int type, PlaylistItem item, float speed, ArrayList sideloadedTracks, boolean isPlaybackRestricted) {
        // Outside this guard the current bundle is returned as is: the existing player while one
        // exists, or null after onDestroy since releasePlayer cleared it.
        if (!released && playerBundle == null) {
            // These values are kept so onAudioCapabilitiesChanged can call loadMedia again with
            // the same source.
            this.currentUrl = url;
            this.mediaId = item != null ? item.mediaId : null;
            this.requestHeaders = item != null ? item.httpHeaders : null;
            this.sideloadedCaptions = sideloadedTracks;
            this.currentItem = item;

            ToggleHelper sizing = this.displayController;
            // A fresh latch for each build; it is counted down only after the new MediaHandler has
            // been assigned to the display controller below.
            sizing.sizingLatch = new CountDownLatch(1);
            View sizingSurface = sizing.surfaceView;
            PlayerState sizingState = sizing.playerState;
            // The sizing task is posted when there is no surface yet or resizeOnChange is set, and
            // only if no resize is pending; for example an existing surface with resizeOnChange
            // false posts nothing.
            if ((sizingSurface == null || sizingState.configBuilder.resizeOnChange) && !sizing.pendingResize) {
                boolean resizeOnChange = sizingState.configBuilder.resizeOnChange;
                // The flag values are captured now, so the posted task uses the values seen at
                // load time.
                Runnable sizingTask = () -> ToggleHelper.prepareSurface(sizing, resizeOnChange, isPlaybackRestricted);
                sizing.handler.post(sizingTask);
            }

            // The subtitle view is built only once; on the main thread it is set up directly,
            // otherwise a task tagged 0 is posted to the main handler.
            if (this.subtitleView == null) {
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    this.setupSubtitleView();
                } else {
                    this.mainHandler.post(new DialogButtonListener(this, 0));
                }
            }

            List playlist = this.config.configBuilder.playlist;
            if (playlist != null) {
                for (Object o : playlist) {
                    PlaylistItem pli = (PlaylistItem) o;
                    if (pli.file != null) {
                        if (pli.file.equalsIgnoreCase(url)) ;
                    }

                    List srcs = pli.sources;
                    if (srcs == null) {
                        srcs = new ArrayList<>();
                    }

                    Iterator i = srcs.iterator();

                    while (i.hasNext()) {
                        MediaSource src = (MediaSource) i.next();
                        if (src.a != null) {
                            if (src.a.equalsIgnoreCase(url)) ;
                        }
                    }
                }
            }

            // One DRM manager per build; it is attached to the offline source factory and to the
            // streaming factories when the item has no DRM callback.
            DefaultDrmSessionManagerProvider manager = new DefaultDrmSessionManagerProvider();
            manager.setDrmHttpDataSourceFactory(androidx.leanback.transition.d_2.f());

            // A null cacheEnabled setting counts as false.
            boolean playerCache = this.config.configBuilder.cacheEnabled != null ? this.config.configBuilder.cacheEnabled : false;

            // The bandwidth meter goes only to the chunk data source factories; manifest factories
            // are built with null in its place.
            DefaultBandwidthMeter bandwidthMeter =
                    new DefaultBandwidthMeter.Builder(this.context).build();
            // The same LoadControl from the settings is used in both the offline and the streaming
            // branch.
            LoadControl loadControl = this.settings.getLoadControl();

            // This track selector goes to the player builder and is also kept in the MediaHandler.
            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(this.context);
            MultiCallback textOutput = new MultiCallback(
                    this, 6);
            // The text renderer outputs cues through the MultiCallback on the main looper, so
            // subtitle updates reach UI code on the main thread.
            TextRenderer textRenderer = new TextRenderer(textOutput, this.mainHandler.getLooper());
            // Legacy decoding lets the renderer decode subtitle samples itself, for sources that
            // are not parsed during extraction.
            textRenderer.experimentalSetLegacyDecodingEnabled(true);

            // One DismissListener per build, shared by the media source event listener and the
            // PlayerListener wrapper.
            DismissListener dismissListener = new DismissListener(this.mediaFactoryProvider);
            DataSourceProvider sourceProvider = this.dataSourceProvider;
            String dmid = this.mediaId;
            Context downloadContext = sourceProvider.context;

            PlaybackEventHandler downloadHolder;
            // The download holder is created lazily under the CommonUtils class lock, so only the
            // first load in the process builds the DownloadManager and tracker; later loads reuse
            // CommonUtils.sharedInstance.
            synchronized (CommonUtils.class) {
                downloadHolder = CommonUtils.sharedInstance;
                if (downloadHolder == null) {
                    Object requirements = DownloadManager.DEFAULT_REQUIREMENTS;

                    // The download manager runs its work on a pool of six threads.
                    DownloadManager downloadManager = new DownloadManager(
                            downloadContext,
                            androidx.leanback.transition.d_2.e(downloadContext),
                            androidx.leanback.transition.d_2.l(downloadContext),
                            androidx.leanback.transition.d_2.f(),
                            Executors.newFixedThreadPool(6));

                    androidx.leanback.transition.d_2.f();
                    new DefaultRenderersFactory(downloadContext.getApplicationContext()).setExtensionRendererMode(0);

                    new DownloadNotifier(
                            downloadContext.getApplicationContext(),
                            new DownloadNotificationHelper(downloadContext.getApplicationContext(), "download_channel"),
                            downloadManager
                    );

                    new DefaultRenderersFactory(downloadContext.getApplicationContext()).setExtensionRendererMode(0);
                    androidx.leanback.transition.d_2.f();
                    downloadContext.getString(com.longtailvideo.jwplayer.common.R.string.jwplayer_unknown_audiotrack);
                    downloadContext.getString(com.longtailvideo.jwplayer.common.R.string.jwplayer_unknown_cc);

                    // Download events from the shared manager reach a DownloadEventListener.
                    downloadManager.addListener(new DownloadEventListener());

                    // The tracker is stored as the target of a PlaybackEventHandler, which becomes
                    // the shared instance.
                    DownloadTracker newTracker = new DownloadTracker(downloadManager);
                    PlaybackEventHandler newHolder = new PlaybackEventHandler(newTracker, 23);
                    downloadHolder = newHolder;
                    CommonUtils.sharedInstance = newHolder;
                }
            }

            // Known downloads are loaded on every build, so a download finished since the last
            // load is found.
            DownloadTracker tracker = (DownloadTracker) downloadHolder.target;
            tracker.loadExistingDownloads();

            // Downloads are keyed by media id, so the item's mediaId decides whether offline data
            // exists.
            Download download = (Download) tracker.downloads.get(dmid);

            MediaItem entry;
            ExoPlayer player;
            // Only a completed download switches to offline playback; queued, running or failed
            // downloads fall through to streaming the URL.
            boolean downloadCompleted = download != null && download.state == Download.STATE_COMPLETED;
            if (downloadCompleted) {
                Context playbackContext = this.context;
                DownloadRequest request = download.request;

                if (item == null) {
                    entry = null;

                } else {
                    // The item converted by MediaUtils is rebuilt with the download request's id,
                    // uri, mime type, cache key and stream keys, so the player reads exactly the
                    // data that was downloaded; the item itself is set as the tag.
                    MediaMetadata.Builder mediaMetadata = new MediaMetadata.Builder();
                    mediaMetadata.setTitle(item.title);
                    MediaItem.Builder builder = MediaUtils.toEntryBuilder(item).buildUpon();
                    builder.setMediaMetadata(mediaMetadata.build());

                    String id = request.id;
                    builder.setMediaId(id);
                    builder.setUri(request.uri);
                    builder.setTag(item);
                    builder.setMimeType(request.mimeType);
                    builder.setCustomCacheKey(request.customCacheKey);
                    builder.setStreamKeys(request.streamKeys);
                    List captions;
                    List emptyCaptions = new ArrayList<>();
                    if (item.tracks.isEmpty()) {
                        captions = emptyCaptions;

                    } else {
                        captions = new ArrayList<>();
                        List list = item.tracks;
                        Iterator iter = list.iterator();
                        while (iter.hasNext()) {
                            Caption caption = (Caption) iter.next();
                            // Only caption tracks (kind CAPTIONS) are carried into the offline item.
                            // With no captions, the item gets an empty immutable list.
                            if (caption.kind == CaptionType.CAPTIONS) {
                                captions.add(PlayerHelper.captionToSubtitle(caption));
                            }
                        }
                    }

                    // The caption list is copied into an immutable list before it is handed to the
                    // builder.
                    builder.setSubtitleConfigurations(ImmutableList.copyOf(captions));

                    // A stored key set id means an offline Widevine license exists, so a Widevine
                    // DRM configuration carrying that key set is attached.
                    if (request.keySetId != null) {
                        UUID scheme = C.WIDEVINE_UUID;
                        MediaItem.DrmConfiguration.Builder drmConfig = new MediaItem.DrmConfiguration.Builder(scheme);
                        byte[] keySetId = request.keySetId;
                        // A copy is passed, so the request's own array is not shared with the
                        // media item.
                        byte[] copy = (keySetId != null) ? Arrays.copyOf(keySetId, keySetId.length) : null;
                        drmConfig.setKeySetId(copy);
                        builder.setDrmConfiguration(drmConfig.build());
                    }

                    entry = builder.build();
                }

                // Playback runs on the looper from ThreadUtils, while the application looper is
                // set to the main looper.
                ExoPlayer.Builder builder = new ExoPlayer.Builder(playbackContext)
                        .setPlaybackLooper(ThreadUtils.playbackLooper())
                        .setLooper(Looper.getMainLooper())
                        .setTrackSelector(trackSelector)
                        .setLoadControl(loadControl);

                DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(playbackContext);

                DataSourceProvider cacheProvider = this.dataSourceProvider;
                String entryId = entry.mediaId;
                Context cacheContext = cacheProvider.context;
                CacheDataSource.Factory cacheFactory;
                // the cached data source factory is created once and shared
                synchronized (androidx.leanback.transition.d_2.class) {
                    cacheFactory = androidx.leanback.transition.d_2.f;
                    if (cacheFactory == null) {
                        Context applicationContext = cacheContext.getApplicationContext();
                        DataSource.Factory httpFactory = androidx.leanback.transition.d_2.f();
                        // The upstream factory serves reads the cache cannot, such as after a
                        // cache error.
                        DefaultDataSource.Factory upstreamFactory = new DefaultDataSource.Factory(applicationContext, httpFactory);
                        Cache cache = androidx.leanback.transition.d_2.l(applicationContext);
                        cacheFactory = new CacheDataSource.Factory();
                        cacheFactory.setCache(cache);
                        cacheFactory.setUpstreamDataSourceFactory(upstreamFactory);
                        // No write sink: downloaded media is read from the cache, never written.
                        cacheFactory.setCacheWriteDataSinkFactory(null);
                        // FLAG_IGNORE_CACHE_ON_ERROR makes the source skip the cache and read from
                        // upstream once a cache read fails.
                        cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                        androidx.leanback.transition.d_2.f = cacheFactory;
                    }
                }

                // The media source factory reads through the cache factory and carries the DRM
                // manager; renderers come from a DialogButtonHandler that holds this build's text
                // renderer, with extension renderer mode 0 (off).
                player = builder.setMediaSourceFactory(factory.setDataSourceFactory(cacheFactory)
                                .setDrmSessionManagerProvider(manager))
                        .setRenderersFactory(new DialogButtonHandler(playbackContext, textRenderer, 1).setExtensionRendererMode(0))
                        .build();

                // The offline item is set and prepared right away; speed, play state and start
                // position are applied after the bundle is built.
                player.setMediaItem(entry);
                player.prepare();

            } else {
                Context playbackContext = this.context;
                // Streaming branch: the URL itself is played, optionally merged with sideloaded
                // captions.
                Uri uri = Uri.parse(url);

                // Chunkless preparation is read once from the settings and used only by the HLS
                // factories.
                boolean chunkLessPreloading = this.settings.isChunkLessPreparationEnabled();
                HashMap httpHeaders = this.requestHeaders;
                Handler handler = this.mainHandler;
                int streamType = type;

                // A type of -1 asks for inference; the library reports DASH as 0, SmoothStreaming
                // as 1 and HLS as 2, which map to streamType 1, 0 and 2, and any other result maps
                // to 3 (progressive). For example a path ending in .mpd gives DASH, so streamType
                // 1 and the DASH factory.
                if (type == -1) {
                    int contentType = Util.inferContentType(uri);

                    if (contentType == 0) {
                        streamType = 1;

                    } else if (contentType == 1) {
                        streamType = 0;

                    } else if (contentType != 2) {
                        streamType = 3;

                    } else {
                        streamType = 2;
                    }
                }
                // The string form of the parsed uri decides below whether data is read from app
                // assets.
                String viewDataSource = uri.toString();

                androidx.media3.exoplayer.source.MediaSource source;
                // With no item, or an item without a DRM callback, a bare media item is built from the
                // uri alone and the DRM manager is attached. Otherwise the item is converted by
                // MediaUtils, and the factories get no DRM manager.
                if (item == null || item.mediaDrmCallback == null) {
                    DataSource.Factory factoryContext;

                    if (viewDataSource.startsWith("asset:///")) {
                        factoryContext = new DataSourceProvider(playbackContext, 0);
                    } else {
                        factoryContext = MediaUtils.createDataSourceFactory(playbackContext, httpHeaders, bandwidthMeter, playerCache);
                    }

                    switch (streamType) {
                        // SmoothStreaming: chunks use the factory above, while the manifest gets
                        // its own factory with the same headers and no bandwidth meter.
                        case 0: {
                            DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(factoryContext);
                            DataSource.Factory manifestFactory = MediaUtils.createDataSourceFactory(playbackContext, httpHeaders, null, playerCache);
                            SsMediaSource.Factory factory = new SsMediaSource.Factory(chunkSourceFactory, manifestFactory)
                                    .setDrmSessionManagerProvider(manager);
                            MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                            List emptyList = Collections.emptyList();
                            ImmutableList emptyImmutableList = ImmutableList.of();
                            MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
                            MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;

                            // A bare item: media id "", the uri, no DRM, no stream keys or subtitles, and an
                            // unset image duration (C.TIME_UNSET).
                            MediaItem.Builder mediaConfig = new MediaItem.Builder().setMediaId("").setUri(uri).setStreamKeys(emptyList).setSubtitleConfigurations(emptyImmutableList).setImageDurationMs(C.TIME_UNSET);
                            MediaItem.ClippingConfiguration clipping = clippingBuilder.build();
                            MediaItem.LiveConfiguration liveConfig = liveBuilder.build();
                            MediaMetadata metadata = MediaMetadata.EMPTY;

                            source = factory.createMediaSource(mediaConfig.setClippingConfiguration(clipping).setLiveConfiguration(liveConfig).setMediaMetadata(metadata).setRequestMetadata(requestMetadata).build());
                            break;
                        }

                        // DASH: like SmoothStreaming, chunks and manifest use separate factories,
                        // and only the chunk factory has the bandwidth meter.
                        case 1: {
                            DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(factoryContext);
                            DataSource.Factory manifestFactory = MediaUtils.createDataSourceFactory(playbackContext, httpHeaders, null, playerCache);
                            DashMediaSource.Factory factory = new DashMediaSource.Factory(chunkSourceFactory, manifestFactory)
                                    .setDrmSessionManagerProvider(manager);
                            MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                            List emptyList = Collections.emptyList();
                            ImmutableList emptyImmutableList = ImmutableList.of();
                            MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
                            MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;

                            // A bare item: media id "", the uri, no DRM, no stream keys or subtitles, and an
                            // unset image duration (C.TIME_UNSET).
                            MediaItem.Builder mediaConfig = new MediaItem.Builder().setMediaId("").setUri(uri).setStreamKeys(emptyList).setSubtitleConfigurations(emptyImmutableList).setImageDurationMs(C.TIME_UNSET);
                            MediaItem.ClippingConfiguration clipping = clippingBuilder.build();
                            MediaItem.LiveConfiguration liveConfig = liveBuilder.build();
                            MediaMetadata metadata = MediaMetadata.EMPTY;

                            source = factory.createMediaSource(mediaConfig.setClippingConfiguration(clipping).setLiveConfiguration(liveConfig).setMediaMetadata(metadata).setRequestMetadata(requestMetadata).build());
                            break;
                        }

                        // HLS: one factory serves both playlists and segments, and chunkless
                        // preparation follows the settings.
                        case 2: {
                            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(factoryContext)
                                    .setDrmSessionManagerProvider(manager).setAllowChunklessPreparation(chunkLessPreloading);
                            MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                            List emptyList = Collections.emptyList();
                            ImmutableList emptyImmutableList = ImmutableList.of();
                            MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
                            MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;

                            // A bare item: media id "", the uri, no DRM, no stream keys or subtitles, and an
                            // unset image duration (C.TIME_UNSET).
                            MediaItem.Builder mediaConfig = new MediaItem.Builder().setMediaId("").setUri(uri).setStreamKeys(emptyList).setSubtitleConfigurations(emptyImmutableList).setImageDurationMs(C.TIME_UNSET);
                            MediaItem.ClippingConfiguration clipping = clippingBuilder.build();
                            MediaItem.LiveConfiguration liveConfig = liveBuilder.build();
                            MediaMetadata metadata = MediaMetadata.EMPTY;

                            source = factory.createMediaSource(mediaConfig.setClippingConfiguration(clipping).setLiveConfiguration(liveConfig).setMediaMetadata(metadata).setRequestMetadata(requestMetadata).build());
                            break;
                        }

                        case 3: {
                            ConditionVariable extractorFlag = new ConditionVariable();

                            synchronized (extractorFlag) {
                                extractorFlag.open();
                            }

                            // Progressive: single-file media read through the data source factory
                            // above.
                            ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(factoryContext)
                                    .setDrmSessionManagerProvider(manager);
                            MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                            List emptyList = Collections.emptyList();
                            ImmutableList emptyImmutableList = ImmutableList.of();
                            MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
                            MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;

                            // A bare item: media id "", the uri, no DRM, no stream keys or subtitles, and an
                            // unset image duration (C.TIME_UNSET).
                            MediaItem.Builder mediaConfig = new MediaItem.Builder().setMediaId("").setUri(uri).setStreamKeys(emptyList).setSubtitleConfigurations(emptyImmutableList).setImageDurationMs(C.TIME_UNSET);
                            MediaItem.ClippingConfiguration clipping = clippingBuilder.build();
                            MediaItem.LiveConfiguration liveConfig = liveBuilder.build();
                            MediaMetadata metadata = MediaMetadata.EMPTY;

                            source = factory.createMediaSource(mediaConfig.setClippingConfiguration(clipping).setLiveConfiguration(liveConfig).setMediaMetadata(metadata).setRequestMetadata(requestMetadata).build());
                            break;
                        }

                        // Any explicit type other than 0 to 3 fails the build; for example type 5
                        // throws "Unsupported type: 5".
                        default:
                            String message = "Unsupported type: ";
                            throw new IllegalStateException(message + streamType);
                    }
                    // Source events are delivered to the DismissListener on the main handler.
                    source.addEventListener(handler, dismissListener);

                } else {

                    DataSource.Factory factoryContext;

                    if (viewDataSource.startsWith("asset:///")) {
                        // Same data source choice as in the other branch: asset uris through a
                        // DataSourceProvider, others through a MediaUtils factory.
                        factoryContext = new DataSourceProvider(playbackContext, 0);
                    } else {
                        factoryContext = MediaUtils.createDataSourceFactory(playbackContext, httpHeaders, bandwidthMeter, playerCache);
                    }

                    // The item converted by MediaUtils carries its own fields into the source
                    // instead of a bare uri.
                    MediaItem mediaItem = MediaUtils.toEntryBuilder(item);

                    // The stream type is mapped to the same four factories as above, built here
                    // without a DRM manager.
                    switch (streamType) {
                        case 0:
                            source = new SsMediaSource.Factory(
                                    new DefaultSsChunkSource.Factory(factoryContext),
                                    MediaUtils.createDataSourceFactory(playbackContext, httpHeaders, null, playerCache))
                                    .createMediaSource(mediaItem);
                            break;

                        case 1:
                            source = new DashMediaSource.Factory(
                                    new DefaultDashChunkSource.Factory(factoryContext),
                                    MediaUtils.createDataSourceFactory(playbackContext, httpHeaders, null, playerCache))
                                    .createMediaSource(mediaItem);
                            break;

                        case 2:
                            source = new HlsMediaSource.Factory(factoryContext)
                                    .setAllowChunklessPreparation(chunkLessPreloading)
                                    .createMediaSource(mediaItem);
                            break;

                        case 3: {
                            ConditionVariable extractorFlag = new ConditionVariable();
                            synchronized (extractorFlag) {
                                extractorFlag.open();
                            }

                            source = new ProgressiveMediaSource.Factory(factoryContext)
                                    .createMediaSource(mediaItem);
                            break;
                        }

                        default:
                            String message = "Unsupported type: ";
                            throw new IllegalStateException(message + streamType);
                    }
                    // As in the other branch, source events reach the DismissListener on the main
                    // handler.
                    source.addEventListener(handler, dismissListener);
                }

                Context termsContext = this.context;
                List termsFiles = this.sideloadedCaptions;

                MergingMediaSource mergedSource = null;
                // Merging happens only with at least one sideloaded caption; with a null or empty
                // list the main source is played alone.
                if (termsFiles != null && !termsFiles.isEmpty()) {

                    List sourceBuilder = new ArrayList<>();
                    // The main source is added first, so it stays at index 0 of the merged source.
                    sourceBuilder.add(source);

                    for (int i = 0; i < termsFiles.size(); ++i) {
                        Caption caption = (Caption) termsFiles.get(i);
                        String filePath = caption.file;
                        // Captions with a null or empty file path are skipped and add no source.
                        if (filePath != null && !filePath.isEmpty()) {

                            DataSource.Factory dataSourceFactory;

                            // Paths starting with http load through a plain HTTP factory; any
                            // other path goes through a DefaultDataSourceFactory, which also reads
                            // local files and assets and uses the HTTP factory for network uris.
                            if (filePath.startsWith("http")) {
                                DefaultHttpDataSource.Factory httpSourceFactory = new DefaultHttpDataSource.Factory();
                                dataSourceFactory = httpSourceFactory;

                                httpSourceFactory.setUserAgent(androidx.leanback.transition.d_2.h(termsContext));

                            } else {
                                String userAgent = androidx.leanback.transition.d_2.h(termsContext);

                                DefaultHttpDataSource.Factory httpSourceFactory = new DefaultHttpDataSource.Factory();
                                httpSourceFactory.setUserAgent(userAgent);
                                dataSourceFactory = new DefaultDataSourceFactory(termsContext, null, httpSourceFactory);
                            }

                            // relative caption paths are loaded from the app's assets
                            if (!filePath.startsWith("/")) {
                                if (!filePath.contains("//")) {
                                    Caption.Builder builder = new Caption.Builder(caption);
                                    builder.file = "asset:///" + filePath;
                                    caption = new Caption(builder);
                                }
                            }

                            MediaItem.SubtitleConfiguration format = PlayerHelper.captionToSubtitle(caption);
                            // Each sideloaded caption gets a track id prefixed with SIDELOADED, so
                            // its track can be told apart from tracks inside the stream.
                            String trackId = "SIDELOADED" + com.jwplayer.api.b.a.h_2.d(caption);

                            SingleSampleMediaSource.Factory sampleFactory = new SingleSampleMediaSource.Factory(dataSourceFactory);

                            // The duration argument equals C.TIME_UNSET, so each caption source is
                            // created without a known duration.
                            sourceBuilder.add(sampleFactory.setTrackId(trackId).createMediaSource(format, -9223372036854775807L));
                        }
                    }

                    // The main source and every caption source are combined into one
                    // MergingMediaSource, so the player sees all their tracks together.
                    mergedSource = new MergingMediaSource((androidx.media3.exoplayer.source.MediaSource[]) sourceBuilder.toArray(new androidx.media3.exoplayer.source.MediaSource[0]));
                }

                Context builderContext = this.context;
                // The merged source is used when it exists; otherwise the single main source is
                // played.
                androidx.media3.exoplayer.source.MediaSource sources = mergedSource;
                if (mergedSource == null) {
                    sources = source;
                }

                // Unlike the offline branch, no application looper is set, and renderers use
                // extension renderer mode 1 (on).
                ExoPlayer.Builder builder = new ExoPlayer.Builder(builderContext)
                        .setPlaybackLooper(ThreadUtils.playbackLooper())
                        .setRenderersFactory(new DialogButtonHandler(builderContext, textRenderer, 0).setExtensionRendererMode(1))
                        .setTrackSelector(trackSelector)
                        .setLoadControl(loadControl);
                player = builder.build();
                // The source is set and prepared here; the start position is set by the seek after
                // the bundle is built.
                player.setMediaSource(sources);
                player.prepare();
            }

            // Both branches meet here: the player is wrapped with this build's DismissListener and
            // bundled with its track selector.
            this.playerWrapper = new PlayerListener(player, dismissListener);
            this.playerBundle = new MediaHandler(player, this.playerWrapper, trackSelector);
            this.displayController.mediaHandler = this.playerBundle;
            // Counting down once the bundle is assigned to the display controller releases
            // anything waiting on this build's sizing latch.
            this.displayController.sizingLatch.countDown();

            MediaHandler playerBundle = this.playerBundle;
            // The requested speed is applied to each new player.
            PlaybackParameters playbackParams = new PlaybackParameters(speed);
            playerBundle.player.setPlaybackParameters(playbackParams);
            // Autoplay needs both the caller's request and no pause since the last resume; after
            // onPause, even a requested start loads paused.
            this.playerBundle.setPlayWhenReady(startPlayback && !this.wasPaused);
            // Registers this controller as a state observer on the player listener.
            this.playerBundle.listener.stateObservers.add(this);

            // A positive start time seeks there in milliseconds; zero or negative goes to the
            // default position of the media.
            if (startTime > 0) {
                this.playerBundle.player.seekTo(startTime);

            } else {
                this.playerBundle.player.seekToDefaultPosition();
            }

            ToggleHelper surfaceHelper = this.displayController;

            View surfaceView = surfaceHelper.surfaceView;

            // A surface already provided by the surface view is passed to the new bundle only when
            // it is valid, so a rebuilt player keeps drawing to the existing view.
            if (surfaceView != null) {
                Surface surface = ((SurfaceProvider) surfaceView).getSurface();
                if (surface != null && surface.isValid()) {
                    surfaceHelper.mediaHandler.setSurface(surface);
                }
            }

            MediaHandler attachedBundle = this.playerBundle;
            ExoPlayer attachedPlayer = attachedBundle.player;
            // The bundle's surface is set on the player; when no valid surface was passed, the
            // bundle's own surface value is used.
            attachedPlayer.setVideoSurface(attachedBundle.surface);
            // These subscriptions are removed again in releasePlayer.
            this.controlBarEvents.subscribe(TextEventKind.CONTROLBAR_VISIBILITY, this);
            this.playerEvents.subscribe(LoadMode.FULLSCREEN, this);
            // A task tagged 1 is posted to the main handler after each build.
            this.mainHandler.post(new DialogButtonListener(this, 1));
            // Plugins receive the new bundle only when seekApplied is true; otherwise the loop
            // hands nothing to them.
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                PlayerAttachable listener = (PlayerAttachable) iterator.next();
                if (seekApplied) {
                    listener.attachPlayer(this.playerBundle);
                }
            }

            // The freshly built bundle, the same object now held by the display controller.
            return this.playerBundle;
        }

        return this.playerBundle;
    }

    /**
     * Stops listening for audio capability changes and remembers the pause
     */
    @Override
    public final void onPause() {
        // Unregisters the audio receiver and sets the pause flag, so a player built before the
        // next onResume does not start by itself.
        this.setReceiverRegistered(false);
        this.wasPaused = true;
    }

    /**
     * Builds the single SubtitleView, fills the parent, pads its first child by the margin, takes
     * the user's captioning style when it is enabled, sets the text size and attaches the view to
     * the subtitle container.
     */
    public final void setupSubtitleView() {
        SubtitleView subtitleView;
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        frameParams.gravity = Gravity.CENTER;
        this.subtitleView = new SubtitleView(this.context, null);
        subtitleView = this.subtitleView;
        subtitleView.setLayoutParams(frameParams);
        this.subtitleChild = this.subtitleView.getChildAt(0);
        this.subtitleChild.setPadding(this.subtitleMargin, this.subtitleMargin, this.subtitleMargin, this.subtitleMargin);
        Context context = this.context;
        CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        CaptioningManager.CaptionStyle userStyle = null;
        // The user style is taken only when the captioning service exists and is enabled;
        // otherwise the SubtitleView keeps its default style.
        if (captioningManager != null && captioningManager.isEnabled()) {
            userStyle = captioningManager.getUserStyle();
        }
        if (userStyle != null) {
            // The user's foreground, background and edge colors are kept, with window color 0,
            // edge type 1 and the default typeface.
            CaptionStyleCompat cc = new CaptionStyleCompat(
                    userStyle.foregroundColor,
                    userStyle.backgroundColor,
                    0,
                    1,
                    userStyle.edgeColor,
                    Typeface.DEFAULT);
            subtitleView = this.subtitleView;
            subtitleView.setStyle(cc);
        }
        // Text size is set with no event, so the full-size rule applies until a fullscreen or
        // layout event arrives.
        this.applyCaptionStyle(null);
        // Layout changes of the view resize the captions through onLayoutChange.
        this.subtitleView.addOnLayoutChangeListener(this);
        FrameLayout frameLayout = this.playerView.findViewById(R.id.container_subtitles);
        // With no subtitle container in the player view, the subtitle view is built but not
        // attached.
        if (frameLayout != null) {
            frameLayout.addView(this.subtitleView);
        }
    }

    @Override
    public final void onTrack(PageChangeEvent pageChangeEvent) {
        // The event's fullscreen flag decides the caption size.
        applyCaptionStyle(pageChangeEvent);
    }

    /**
     * Sets the subtitle text size as a fraction of the view height from the system and captioning
     * font scales; with a null event the full size is used, otherwise fullscreen in portrait
     * shrinks the text.
     */
    public final void applyCaptionStyle(PageChangeEvent pageChangeEvent) {
        boolean isPortrait = true;
        float systemFontScale = this.context.getResources().getConfiguration().fontScale;
        CaptioningManager captioningManager = (CaptioningManager) this.context.getSystemService(Context.CAPTIONING_SERVICE);
        float currentFontScale = 1.0F;

        resolveScale:
        {
            // The caption scale counts as 1.0 when captioning is off; example: system scale 1.3
            // with captioning off gives 1.3 > 1.0 and caption scale 1.0, so the scale becomes 1.5.
            if (systemFontScale > (captioningManager != null && captioningManager.isEnabled() ? captioningManager.getFontScale() : 1.0f)) {
                CaptioningManager userCaptioning = (CaptioningManager) this.context.getSystemService(Context.CAPTIONING_SERVICE);
                if ((userCaptioning != null && userCaptioning.isEnabled() ? userCaptioning.getFontScale() : 1.0f) == 1.0) {
                    // enlarged system text with default caption scale
                    currentFontScale = 1.5F;
                    break resolveScale;
                }
            }
            // In every other case the enabled caption scale wins, else 1.0 stays; example: system
            // 1.3 with caption scale 2.0 fails the first test and gives 2.0.
            CaptioningManager userCaptioning = (CaptioningManager) this.context.getSystemService(Context.CAPTIONING_SERVICE);
            if (userCaptioning != null && userCaptioning.isEnabled()) {
                currentFontScale = userCaptioning.getFontScale();
            }
        }

        // Worked numbers: scale 1.0 gives 0.0533 of the view height, scale 1.5 gives 0.07995.
        float scaledFontSize = currentFontScale * 0.0533F;

        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; any other orientation counts as not
        // portrait.
        if (this.context.getResources().getConfiguration().orientation != 1) {
            isPortrait = false;
        }

        if (pageChangeEvent != null) {
            // Only fullscreen while portrait gets a third of the size, for example 0.0533 / 3 =
            // 0.0178; windowed or landscape keeps the full value, and the true argument measures
            // the fraction ignoring padding.
            if (!pageChangeEvent.fullscreen || !isPortrait) {
                SubtitleView subtitleView = this.subtitleView;
                subtitleView.setFractionalTextSize(scaledFontSize, true);
            } else {
                SubtitleView subtitleView = this.subtitleView;
                subtitleView.setFractionalTextSize(scaledFontSize / 3.0f, true);
            }
        } else {
            SubtitleView subtitleView = this.subtitleView;
            subtitleView.setFractionalTextSize(scaledFontSize, true);
        }
    }

    @Override
    public final void onSeekMarker(SelectionEvent selectionEvent) {
    }

    /**
     * Release player instance and its resources
     *
     * @param clearSurface whether the display sizing is reset as well
     */
    public final void releasePlayer(boolean clearSurface) {
        // Resets state in order: the surface is released before the player, then the bundle
        // references are cleared, then subscriptions are removed and cues cleared.
        loaded = false;
        // Clearing the URL happens first, so onAudioCapabilitiesChanged must read it before
        // calling this, as it does.
        this.currentUrl = null;
        MediaHandler playerBundle = this.playerBundle;
        ToggleHelper toggleHelper = this.displayController;
        if (playerBundle != null) {
            // The bundle's surface is released and dropped before the player is released.
            Surface surface = playerBundle.surface;
            if (surface != null) {
                surface.release();
                playerBundle.surface = null;
            }

            playerBundle.player.release();
            // Clearing both references lets the next loadMedia build a new player and stops the
            // display controller from using the released one.
            this.playerBundle = null;
            toggleHelper.mediaHandler = null;
        }

        // Unsubscribing runs even when no player exists.
        this.controlBarEvents.unsubscribe(TextEventKind.CONTROLBAR_VISIBILITY, this);
        LoadMode loadMode = LoadMode.FULLSCREEN;
        this.playerEvents.unsubscribe(loadMode, this);
        // onDestroy passes true to reset sizing; the audio-capability rebuild passes false so the
        // current sizing stays.
        if (clearSurface) {
            toggleHelper.resetResize();
        }

        if (this.subtitleView != null) {
            // Clears any cues still on screen from the released player.
            this.subtitleView.setCues(null);
        }
    }

    @Override
    public final void onDestroy() {
        // The released flag is set before anything is freed, so a later loadMedia call returns
        // without building.
        this.released = true;
        this.dataSourceProvider = null;
        // The receiver is unregistered before the player is released, so no capability change can
        // trigger a rebuild.
        this.setReceiverRegistered(false);
        this.releasePlayer(true);
    }

    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCaps) {
        // With no player there is nothing to rebuild.
        MediaHandler mediaHandler = this.playerBundle;
        if (mediaHandler == null) {
            return;
        }

        // Play state and position are read before releasePlayer, which drops the player and clears
        // currentUrl.
        boolean startPlayback = mediaHandler.player.getPlayWhenReady();

        long seek = this.playerBundle.player.getCurrentPosition();
        String url = this.currentUrl;
        this.releasePlayer(false);
        // The rebuild infers the stream type from the URL (-1), uses speed 1.0, passes the bundle
        // to the attached plugins (seekApplied true) and passes false for the playback
        // restriction; a position of 0 goes to the default position.
        this.loadMedia(url, startPlayback, seek, true, -1, this.currentItem, 1.0F, this.sideloadedCaptions, false);
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real size change restyles captions; for example 1080x600 becoming 1080x1920
        // triggers it, while a move with the same size does not.
        if (view.getWidth() != oldRight - oldLeft || view.getHeight() != oldBottom - oldTop) {
            // The player from the view is cast to PlayerController to read its fullscreen state
            // for the new event.
            PageChangeEvent event = new PageChangeEvent(this.playerView.getPlayer(), ((PlayerController) this.playerView.getPlayer()).getFullscreen());
            this.applyCaptionStyle(event);
        }
    }

    /**
     * Callback invoked when video resolution or aspect ratio changes
     *
     * @param videoSize video resolution and aspect ratio
     */
    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {

        ToggleHelper toggleHelper = this.displayController;

        // Aspect ratio is width times pixel ratio over height; 1920x1080 with ratio 1.0 gives
        // about 1.778, and a zero width or height gives 0 instead of dividing by zero.
        float aspectRatio = videoSize.height == 0 || videoSize.width == 0 ? 0f : videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height;

        // A missing scaling setting counts as "uniform", which also keeps the string switch below
        // from receiving null.
        String scaling = toggleHelper.playerState.configBuilder.scaling;
        if (scaling == null) {
            scaling = "uniform";
        }

        Handler handler = toggleHelper.handler;
        // "uniform" and "none" post a ResizeTask with mode 0, "fill" with mode 1, "exactfit" an
        // ExactFitTask; any other value posts nothing.
        switch (scaling) {

            case "uniform":
            case "none":
                handler.post(new ResizeTask(toggleHelper, aspectRatio, 0));
                return;

            case "fill":
                handler.post(new ResizeTask(toggleHelper, aspectRatio, 1));
                return;

            case "exactfit":
                handler.post(new ExactFitTask(toggleHelper, 0));
                return;

            default:
        }
    }

    /**
     * Callback invoked when rendered the first video frame
     */
    @Override
    public final void onRenderedFirstFrame() {
    }

    /**
     * Callback invoked when player encountered error
     *
     * @param e exception object
     */
    @Override
    public final void onPlayerError(Exception e) {

    }

    /**
     * Callback invoked when player's state changed
     *
     * @param state         player state
     * @param playWhenReady should start playing the media file
     */
    @Override
    public final void onPlaybackStateChanged(int state, boolean playWhenReady) {

        // Only state 3 together with playWhenReady posts the mode change; every other combination
        // returns at once.
        if (state != 3 || !playWhenReady) {
            return;
        }

        ToggleHelper displayController = this.displayController;

        // The mode change is posted to the display controller's handler with values 4 and 2.
        displayController.handler.post(new ModeRunnable(4, 2, displayController));

    }

    /**
     * Registers or unregisters the audio capabilities receiver
     *
     * @param register whether the receiver should be registered
     */
    public final void setReceiverRegistered(boolean register) {
        // Acts only on a real change: register when asked to and not yet registered, unregister
        // when asked not to and registered; calling with true twice registers once.
        AudioCapabilitiesReceiver receiver = this.audioCapsReceiver;

        if (!register || this.receiverRegistered) {
            if (register || !this.receiverRegistered) {
            } else {
                receiver.unregister();
                this.receiverRegistered = false;
            }

        } else {
            receiver.register();
            this.receiverRegistered = true;
        }
    }

    /**
     * Applies a deferred resize: the stored value goes to the bundle through setSelection when a
     * player exists, a StateRunnable is posted when no surface view exists yet, and the pending
     * state is reset.
     */
    public final void resumePendingSize() {
        ToggleHelper toggleHelper = this.displayController;
        boolean pendingResize = toggleHelper.pendingResize;
        // Nothing is pending, so there is nothing to apply or reset.
        if (!pendingResize) {
            return;
        }

        MediaHandler mediaHandler = toggleHelper.mediaHandler;
        if (mediaHandler != null) {
            mediaHandler.setSelection(0, toggleHelper.pendingValue);
        }

        if (toggleHelper.surfaceView == null) {
            toggleHelper.handler.post(new StateRunnable(toggleHelper, toggleHelper.playerState.configBuilder.resizeOnChange, 4));
        }

        // Reset to -1 and false, so the same pending value is applied only once.
        toggleHelper.pendingValue = -1;
        toggleHelper.pendingResize = false;
    }

    @Override
    public final void onCue(ResponseEvent responseEvent) {
        // Before the subtitle view is built there is no child to pad, so the event is ignored.
        View view = this.subtitleChild;
        if (view == null) {
            return;
        }

        // While the control bar is visible the bottom padding grows by its height; with a 16 px
        // margin and a 48 px bar the bottom padding is 64 px.
        boolean controlBarVisible = responseEvent.extraBottom;
        if (controlBarVisible) {
            view.setPadding(this.subtitleMargin, this.subtitleMargin, this.subtitleMargin, this.controlBarHeight + this.subtitleMargin);
        } else {
            view.setPadding(this.subtitleMargin, this.subtitleMargin, this.subtitleMargin, this.subtitleMargin);
        }
    }

    @Override
    public final void onResume() {
        int mode;
        // A config state of 1 posts mode 0; any other state posts mode 4.
        if (this.config.state == 1) {
            mode = 0;
        } else {
            mode = 4;
        }
        this.displayController.handler.post(new ModeRunnable(mode, 2, this.displayController));
        // The receiver is registered again and the pause flag cleared, so the next built player
        // may start by itself.
        this.setReceiverRegistered(true);
        this.wasPaused = false;
    }
}
