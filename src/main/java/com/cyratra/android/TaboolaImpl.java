/*
 * Holds the process-wide objects of the SDK and passes them to the classic, native and web pages
 * it builds. internalGlobalInit creates them in dependency order: app session id, advertising
 * info, session holder, network manager, event sender with its persisted queue, global exception
 * handler, config store, watchdog, SDK details and monitor. Each page getter reloads the config
 * store and hands the new page these shared objects plus pageExtraProperties.
 * setGlobalExtraProperties routes each key to a native flag, a subsystem switch or the page extra
 * map. internalGlobalInit must run before the page getters or property routing, and init must
 * supply publisher info before events are sent.
 */
package com.cyratra.android;

import sdkinfo.RemoteConfigManager;

import app.mediapicker.AppServiceHelper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.media3.common.G_2;

import app.analytics.queue.EventBatch;
import app.analytics.queue.EventSender;
import app.analytics.queue.PersistentEventQueue;
import app.dispatch2.Dispatcher;
import app.taboola.CachedNativePage;
import homepage.HomePageConfig;
import homepagelistener.HomePageListener;
import anr.report.AnrWatchdog;
import com.cyratra.android.global_components.diag.gueh.exception.NetworkExceptionHandler;
import com.cyratra.android.global_components.diag.gueh.exception.TBLExceptionHandler;
import com.cyratra.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler;
import com.cyratra.android.global_components.eventsmanager.TBLSessionInfo;
import com.cyratra.android.global_components.eventsmanager.events.TBLEvent;
import com.cyratra.android.global_components.eventsmanager.events.TBLMobileEvent;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.tblnative.NativeGlobalEps;
import com.cyratra.android.tblnative.TBLNativePage;
import com.cyratra.android.tblweb.TBLWebPage;
import com.cyratra.android.utils.PreferenceUtils;
import com.cyratra.android.utils.TBLSdkDetailsHelper;
import fennovel.OmSdkManager;
import logging.Logger2;
import config.ConfigStore;
import adid.SessionConfig;
import eventstore.EventStore;
import monitor.NativeSession;
import session.NativeAdManager;
import mapping.AdPositionResolver;
import gueh.GuehImpl;
import gueh.UncaughtHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaboolaImpl implements ITBLImpl {
    public Context context;
    /**
     * Created in internalGlobalInit. Event reporting and property routing both lock this object
     * when they read or change its enabled flag.
     */
    public EventSender eventsManager;
    public TBLGlobalUncaughtExceptionHandler globalExceptionHandler;
    public TBLNetworkManager networkManager;
    public ConfigStore configManager;
    /**
     * Holds the AnrWatchdog built over configManager. The key resolving to index 28 stops it.
     */
    public AnrWatchdog delayedTaskQueue;
    public RemoteConfigManager sdkDetails;
    public NativeSession monitorHelper;
    public ItemSet debugController;
    public NativeAdManager sessionHolder;
    public SessionConfig advertisingIdInfo;
    /**
     * Collects the keys that setGlobalExtraProperties does not route anywhere else. This same map
     * instance is passed to every classic, native and web page built here.
     */
    public HashMap pageExtraProperties = new HashMap();
    /**
     * Creates the native flag object lazily, with all seven booleans false. Later calls keep the
     * existing object, so values already routed into it survive. extraValues and sourceLabel are
     * not set here.
     */
    public final void initNativeGlobalEps() {
        if (this.nativeGlobalEps == null) {
            NativeGlobalEps nativeGlobalEps = new NativeGlobalEps();
            nativeGlobalEps.cacheEnabled = false;
            nativeGlobalEps.debugEnabled = false;
            nativeGlobalEps.retryEnabled = false;
            nativeGlobalEps.logEnabled = false;
            nativeGlobalEps.pageEnabled = false;
            nativeGlobalEps.fetchEnabled = false;
            nativeGlobalEps.prefetchEnabled = false;
            this.nativeGlobalEps = nativeGlobalEps;
        }
    }
    public NativeGlobalEps nativeGlobalEps;
    /**
     * False until a key resolving to index 32 sets it from the raw value.
     */
    public boolean scrollSwitchEnabled;
    public AppServiceHelper appSessionHolder;
    public TBLPublisherInfo publisherInfo;
    @Override // com.cyratra.android.ITBLImpl
    public final void enableDebug(final int... logLevels) {
        ItemSet debugController = this.debugController;
        // getClass() acts as a null check: with no debug controller it throws
        // NullPointerException.
        debugController.getClass();
        for (int logLevel : logLevels) {
            debugController.items.add(logLevel);
            // The check runs on every loop pass, so one toast appears per level added once 0 is
            // present. For example, levels 0, 5 and 7 show three long toasts.
            if (debugController.items.contains(0)) {
                Toast.makeText(OmSdkManager.getInstance().context, "Taboola - Debug mode,\nDon't forget to remove on Release", 1).show();
            }
        }
    }

    @Override // com.cyratra.android.ITBLImpl
    public final SessionConfig getAdvertisingIdInfo() {
        return this.advertisingIdInfo;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final String getAppSession(Context context) {
        AppServiceHelper appSessionHolder = this.appSessionHolder;
        // Throws NullPointerException if internalGlobalInit has not run.
        appSessionHolder.getClass();
        // Reads the id stored by internalGlobalInit from the given context's preferences, and
        // returns the empty string if none was stored.
        String sessionId = PreferenceUtils.get(context, "appSessionId", "");
        Logger2.info("D", "AppSession | Session queried: " + sessionId);
        return sessionId;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLClassicPage getClassicPage(String str, String str2) {
        // Each call builds a fresh page. loadAndGetConfigManager reloads config first and throws
        // before internalGlobalInit has run.
        return new TBLClassicPage(this.networkManager, loadAndGetConfigManager(), this.publisherInfo, this.advertisingIdInfo, this.monitorHelper, this.sessionHolder).setPageUrl(str).setPageType(str2).setPageExtraProperties(this.pageExtraProperties);
    }

    @Override // com.cyratra.android.ITBLImpl
    public final ItemSet getDebugController() {
        return this.debugController;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final EventSender getEventsManager() {
        return this.eventsManager;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLGlobalUncaughtExceptionHandler getGlobalExceptionHandler() {
        return this.globalExceptionHandler;
    }

    @Override // com.cyratra.android.ITBLImpl
    public TBLGlobalUncaughtExceptionHandler getGuehImpl(TBLNetworkManager tBLNetworkManager, Context context) {
        GuehImpl guehImpl = new GuehImpl();
        guehImpl.installed = false;
        guehImpl.exceptionHandlers = new ArrayList();
        // The network reporter is the first handler, so handlers registered later are appended
        // after it.
        NetworkExceptionHandler networkExceptionHandler = new NetworkExceptionHandler(tBLNetworkManager, context);
        guehImpl.exceptionHandlers.add(networkExceptionHandler);
        guehImpl.uncaughtHandler = new UncaughtHandler(guehImpl);
        // Installed at once, so the handler is active as soon as internalGlobalInit assigns it.
        guehImpl.install();
        return guehImpl;
    }

    // The page is built but never handed out; this always ends in a NullPointerException.
    @Override // com.cyratra.android.ITBLImpl
    public final CachedNativePage getHomePage(HomePageConfig homePageConfig, HomePageListener homePageListener) {
        TBLNetworkManager tBLNetworkManager = this.networkManager;
        ConfigStore loadAndGetConfigManager = loadAndGetConfigManager();
        NativeSession nativeSession = this.monitorHelper;
        SessionConfig sessionConfig = this.advertisingIdInfo;
        TBLPublisherInfo tBLPublisherInfo = this.publisherInfo;
        NativeAdManager nativeAdManager = this.sessionHolder;
        new CachedNativePage(tBLNetworkManager, loadAndGetConfigManager, tBLPublisherInfo, sessionConfig, nativeSession, nativeAdManager);
        throw null;
    }

    @Override // com.cyratra.android.ITBLImpl
    public int getImplementationId() {
        return 0;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final boolean getIsScrollSwitchEnabled() {
        return this.scrollSwitchEnabled;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final NativeSession getMonitorHelper() {
        return this.monitorHelper;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final NativeGlobalEps getNativeGlobalEPs() {
        // Guarantees a non-null result by creating the defaults on first use.
        initNativeGlobalEps();
        return this.nativeGlobalEps;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLNativePage getNativePage(String str, String str2) {
        // Makes sure the native flag object exists before a native page is built, even if no
        // property was routed yet.
        initNativeGlobalEps();
        return new TBLNativePage(this.networkManager, loadAndGetConfigManager(), this.monitorHelper, this.publisherInfo, this.advertisingIdInfo, this.sessionHolder).setSourceType(str).setPageUrl(str2).setPageExtraProperties(this.pageExtraProperties);
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLNetworkManager getNetworkManager() {
        return this.networkManager;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLPublisherInfo getPublisherInfo() {
        return this.publisherInfo;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final NativeAdManager getSessionHolder() {
        return this.sessionHolder;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final TBLWebPage getWebPage() {
        // Unlike classic and native pages, web pages get no url or type here.
        return new TBLWebPage(this.networkManager, loadAndGetConfigManager(), this.advertisingIdInfo, this.monitorHelper, false, this.sessionHolder).setPageExtraProperties(this.pageExtraProperties);
    }

    @Override // com.cyratra.android.ITBLImpl
    public final void init(TBLPublisherInfo tBLPublisherInfo) {
        // Only stores the publisher info. The two-argument report method reads it and drops events
        // while it is null.
        this.publisherInfo = tBLPublisherInfo;
    }

    @Override // com.cyratra.android.ITBLImpl
    public void internalGlobalInit(Context context) {
        Logger2.info("t", "TaboolaImpl | init called..");
        this.context = context;
        AppServiceHelper appServiceHelper = new AppServiceHelper(9);
        // A new random id replaces any stored id on every call, so getAppSession returns the id
        // from the latest run.
        String uuid = UUID.randomUUID().toString();
        Logger2.info("D", "AppSession | Created session: " + uuid);
        PreferenceUtils.put(context, "appSessionId", uuid);
        this.appSessionHolder = appServiceHelper;
        SessionConfig sessionConfig = new SessionConfig();
        Logger2.info("b", "init called");
        sessionConfig.status = SessionConfig.readStatus(context);
        sessionConfig.refresh(context, null);
        this.advertisingIdInfo = sessionConfig;
        NativeAdManager nativeAdManager = new NativeAdManager();
        // Starts with no recorded session time. This one holder is shared with the network manager
        // and every page.
        nativeAdManager.lastSessionTime = 0L;
        this.sessionHolder = nativeAdManager;
        this.networkManager = new TBLNetworkManager(context, nativeAdManager);
        TBLNetworkManager tBLNetworkManager = this.networkManager;
        PersistentEventQueue eventQueue = new PersistentEventQueue();
        eventQueue.context = context;
        EventSender eventSender = new EventSender();
        // The sender starts enabled, and its queue and store share the single network manager.
        eventSender.enabled = true;
        eventSender.networkManager = tBLNetworkManager;
        eventSender.eventQueue = eventQueue;
        EventStore eventStore = new EventStore();
        eventStore.networkManager = tBLNetworkManager;
        eventStore.pendingRequests = new ArrayList();
        eventStore.sending = false;
        eventSender.store = eventStore;
        // Reload the event queue that was persisted in preferences
        String persistedQueue = PreferenceUtils.get(context, "com.cyratra.android.event_queue_persistance", null);
        // A missing or empty preference skips the restore. Only entries with eventType mobile are
        // rebuilt; other types are logged and skipped. A JSONException from any entry ends the
        // loop but keeps the entries already added, so for [mobile, an entry without eventType,
        // mobile] only the first is queued.
        if (!TextUtils.isEmpty(persistedQueue)) {
            try {
                JSONArray jsonArray = new JSONArray(persistedQueue);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String eventType = jsonObject.getString("eventType");
                    if (eventType.equals("mobile")) {
                        eventQueue.add(new TBLMobileEvent(null).fromJson(jsonObject));
                    } else {
                        Logger2.warn("a", "Issue loading queue, event type unrecognizable (" + eventType + ").");
                    }
                }
            } catch (JSONException e) {
                Logger2.warn("a", "Failed loading queue, exception: " + e.getLocalizedMessage());
            }
        }
        this.eventsManager = eventSender;
        // Created before the config store, so the config callback below can be given both this
        // handler and the event sender.
        TBLGlobalUncaughtExceptionHandler globalExceptionHandler = this.globalExceptionHandler = getGuehImpl(this.networkManager, context);
        TBLNetworkManager configNetworkManager = this.networkManager;
        EventSender configEventsManager = this.eventsManager;
        ConfigStore configStore = new ConfigStore();
        // The store takes its context from the OmSdkManager singleton rather than from the context
        // argument.
        configStore.context = OmSdkManager.getInstance().context;
        configStore.networkManager = configNetworkManager;
        configStore.pendingTasks = new ConcurrentLinkedQueue();
        // The G_2 callback is given the store, the exception handler and the event sender.
        configStore.requestConfig(new G_2(configStore, globalExceptionHandler, configEventsManager));
        this.configManager = configStore;
        // The watchdog and the SDK details both read the same config store.
        this.delayedTaskQueue = new AnrWatchdog(this.configManager);
        PackageInfo packageInfo = TBLSdkDetailsHelper.getPackageInfo(context);
        this.sdkDetails = new RemoteConfigManager(this.configManager, packageInfo);
        new Dispatcher(this.sdkDetails);
        NativeSession nativeSession = new NativeSession();
        // The monitor starts with no listener. setLogLevel later asks it whether debug is on.
        nativeSession.listener = null;
        this.monitorHelper = nativeSession;
        nativeSession.start(context, null);
    }

    @Override // com.cyratra.android.ITBLImpl
    public final boolean isKillSwitchEnabled(String str) {
        ConfigStore configStore = this.configManager;
        if (configStore != null) {
            // Before internalGlobalInit there is no config and every kill switch reads false.
            // After it, the killSwitch flag for the given key is returned, defaulting to false.
            return configStore.getBoolean(str, "killSwitch", false);
        }
        return false;
    }

    @Override // com.cyratra.android.ITBLImpl
    public final ConfigStore loadAndGetConfigManager() {
        // Reloads on every call. Calling before internalGlobalInit throws NullPointerException.
        this.configManager.load();
        return this.configManager;
    }

    @Override // com.cyratra.android.ITBLImpl
    public void registerTaboolaExceptionHandler(TBLExceptionHandler tBLExceptionHandler) {
        TBLGlobalUncaughtExceptionHandler tBLGlobalUncaughtExceptionHandler = this.globalExceptionHandler;
        // A handler registered before internalGlobalInit is logged and dropped, not kept for
        // later.
        if (tBLGlobalUncaughtExceptionHandler != null) {
            tBLGlobalUncaughtExceptionHandler.exceptionHandlers.add(tBLExceptionHandler);
        } else {
            Logger2.info("t", "registerTaboolaExceptionHandler | not registering handler, mGlobalExceptionHandler is null.");
        }
    }

    @Override // com.cyratra.android.ITBLImpl
    public final void reportTaboolaEvent(TBLSessionInfo tBLSessionInfo, TBLEvent... tBLEventArr) {
        // Uses the publisher info stored by init, which may still be null.
        reportTaboolaEvent(this.publisherInfo, tBLSessionInfo, tBLEventArr);
    }

    @Override // com.cyratra.android.ITBLImpl
    public void setGlobalExtraProperties(Map map) {
        // A null or empty map changes nothing.
        if (map == null || map.isEmpty()) {
            return;
        }
        // Keys and values are cast to String, so any other type throws ClassCastException. Keys
        // are handled in the map's iteration order.
        for (Object obj : map.keySet()) {
            String str = (String) obj;
            String str2 = (String) map.get(str);
            // Most flag cases pass Boolean.parseBoolean of the caller's value as the default to
            // configManager.getBoolean and store what it returns. parseBoolean is true only for
            // "true" ignoring case, so "TRUE" gives true while "yes" or null gives false.
            switch (AdPositionResolver.resolve(com.google.android.gms.internal.pal.a_2.b(str))) {
                case 0:
                    // Every case that writes a native flag first makes sure the flag object
                    // exists.
                    initNativeGlobalEps();
                    this.nativeGlobalEps.debugEnabled = this.configManager.getBoolean((String) null, str, Boolean.parseBoolean(str2));
                    break;
                case 1:
                    initNativeGlobalEps();
                    this.nativeGlobalEps.logEnabled = this.configManager.getBoolean((String) null, str, Boolean.parseBoolean(str2));
                    break;
                case 2:
                    initNativeGlobalEps();
                    this.nativeGlobalEps.retryEnabled = this.configManager.getBoolean((String) null, str, Boolean.parseBoolean(str2));
                    break;
                case 3:
                    initNativeGlobalEps();
                    this.nativeGlobalEps.cacheEnabled = this.configManager.getBoolean((String) null, str, Boolean.parseBoolean(str2));
                    break;
                case 5:
                    initNativeGlobalEps();
                    String str3 = this.configManager.getString((String) null, str, str2);
                    NativeGlobalEps nativeGlobalEps = this.nativeGlobalEps;
                    nativeGlobalEps.getClass();
                    HashMap parseMap = NativeGlobalEps.parseMap(str3);
                    NativeGlobalEps nativeGlobalEps2 = this.nativeGlobalEps;
                    nativeGlobalEps2.getClass();
                    HashMap parseMap2 = NativeGlobalEps.parseMap(str2);
                    // Entries parsed from the config string are laid over those parsed from the
                    // caller's string, so on a duplicate key the config entry wins. For example,
                    // caller entries {a:1, b:2} and config entries {b:3} give {a:1, b:3}.
                    parseMap2.putAll(parseMap);
                    this.nativeGlobalEps.extraValues = parseMap2;
                    break;
                case 7:
                    initNativeGlobalEps();
                    this.nativeGlobalEps.fetchEnabled = this.configManager.getBoolean((String) null, str, Boolean.parseBoolean(str2));
                    break;
                case 8:
                    initNativeGlobalEps();
                    this.nativeGlobalEps.sourceLabel = this.configManager.getString((String) null, str, str2);
                    break;
                case 9:
                    initNativeGlobalEps();
                    this.nativeGlobalEps.applyEncoded(this.configManager.getString((String) null, str, str2));
                    break;
                case 10:
                    // Reads the fixed key setGUEH rather than the incoming key, and acts only on a
                    // change: it installs when enabled and not installed, and restores the saved
                    // default handler when disabled and installed.
                    TBLGlobalUncaughtExceptionHandler tBLGlobalUncaughtExceptionHandler = this.globalExceptionHandler;
                    if (tBLGlobalUncaughtExceptionHandler != null) {
                        boolean z = this.configManager.getBoolean((String) null, "setGUEH", Boolean.parseBoolean(str2));
                        if (z && !tBLGlobalUncaughtExceptionHandler.installed) {
                            tBLGlobalUncaughtExceptionHandler.install();
                            break;
                        } else if (!z && tBLGlobalUncaughtExceptionHandler.installed) {
                            Thread.setDefaultUncaughtExceptionHandler(tBLGlobalUncaughtExceptionHandler.defaultHandler);
                            tBLGlobalUncaughtExceptionHandler.installed = false;
                            break;
                        }
                        break;
                    }
                    Logger2.warn("t", "Trying to enable/disable GUEH before initialization. mGlobalExceptionHandler = null.");
                    break;
                case 15:
                    EventSender eventSender = this.eventsManager;
                    if (eventSender != null) {
                        boolean z2 = this.configManager.getBoolean((String) null, "eventsManagerEnable", Boolean.parseBoolean(str2));
                        // Taken under the sender's lock, the same lock event reporting holds while
                        // it checks enabled.
                        synchronized (eventSender) {
                            eventSender.enabled = z2;
                            break;
                        }
                    }
                    break;
                case 16:
                    EventSender eventSender2 = this.eventsManager;
                    if (eventSender2 != null) {
                        ConfigStore configStore = this.configManager;
                        // A non-numeric value throws NumberFormatException here, before config is
                        // consulted. The config string is parsed the same way.
                        int parseInt = Integer.parseInt(str2);
                        configStore.getClass();
                        int intValue = Integer.valueOf(configStore.getString((String) null, "eventsManagerMaxQueue", String.valueOf(parseInt))).intValue();
                        synchronized (eventSender2) {
                            // maxSize is static, so the limit applies to every
                            // PersistentEventQueue, not only this sender's.
                            PersistentEventQueue.maxSize = intValue;
                            break;
                        }
                    }
                    break;
                case 19:
                    initNativeGlobalEps();
                    this.nativeGlobalEps.prefetchEnabled = this.configManager.getBoolean((String) null, str, Boolean.parseBoolean(str2));
                    break;
                case 28:
                    // Any value stops the watchdog: its pending check callbacks are removed and it
                    // is marked stopped. Nothing here restarts it.
                    AnrWatchdog anrWatchdog = this.delayedTaskQueue;
                    anrWatchdog.mainHandler.removeCallbacksAndMessages(anrWatchdog.checkRunnable);
                    anrWatchdog.stopped = true;
                    break;
                case 29:
                    initNativeGlobalEps();
                    // Uses the raw value without consulting config, unlike the flag cases above.
                    this.nativeGlobalEps.pageEnabled = Boolean.parseBoolean(str2);
                    break;
                case 30:
                    initNativeGlobalEps();
                    NativeGlobalEps nativeGlobalEps3 = this.nativeGlobalEps;
                    Boolean.parseBoolean(str2);
                    nativeGlobalEps3.getClass();
                    break;
                case 32:
                    this.scrollSwitchEnabled = Boolean.parseBoolean(str2);
                    break;
                default:
                    // A repeated unrouted key replaces its earlier value.
                    this.pageExtraProperties.put(str, str2);
                    break;
            }
        }
    }

    @Override // com.cyratra.android.ITBLImpl
    public final void setLogLevel(int i) {
        // When the monitor reports debug, level 3 is used whatever was requested.
        if (this.monitorHelper.isDebug()) {
            i = 3;
        }
        // With limitLevel set, the level is capped at 3: 5 becomes 3, while 2 stays 2.
        if (Logger2.limitLevel) {
            Logger2.level = Math.min(3, i);
        } else {
            Logger2.level = i;
        }
    }

    @Override // com.cyratra.android.ITBLImpl
    public final void reportTaboolaEvent(TBLPublisherInfo tBLPublisherInfo, TBLSessionInfo tBLSessionInfo, TBLEvent... tBLEventArr) {
        // A null array does nothing. Null elements and non-mobile events are logged and dropped.
        if (tBLEventArr != null) {
            ArrayList arrayList = new ArrayList();
            for (TBLEvent tBLEvent : tBLEventArr) {
                if (tBLEvent instanceof TBLMobileEvent) {
                    arrayList.add((TBLMobileEvent) tBLEvent);
                } else {
                    Logger2.warn("t", "Taboola event type is unrecognizable.");
                }
            }
            // Nothing is sent when no mobile events remain.
            if (arrayList.isEmpty()) {
                return;
            }
            EventSender eventSender = this.eventsManager;
            TBLMobileEvent[] tBLMobileEventArr = (TBLMobileEvent[]) arrayList.toArray(new TBLMobileEvent[0]);
            // The sender's lock makes the enabled check and the send one step with respect to
            // property changes. A disabled sender drops the events without a log.
            synchronized (eventSender) {
                if (eventSender.enabled) {
                    if (tBLPublisherInfo == null) {
                        Logger2.warn("c", "Cannot report events, publisherInfo is null. Did you call Taboola.init()?");
                        return;
                    }
                    // All mobile events from this call travel in one EventBatch.
                    eventSender.store.send(tBLPublisherInfo, tBLSessionInfo, new EventBatch(eventSender, tBLMobileEventArr, tBLPublisherInfo));
                }
            }
        }
    }

    // The page is built but never handed out; this always ends in a NullPointerException.
    @Override // com.cyratra.android.ITBLImpl
    public final CachedNativePage getHomePage(TBLPublisherInfo tBLPublisherInfo, HomePageConfig homePageConfig, HomePageListener homePageListener) {
        TBLNetworkManager tBLNetworkManager = this.networkManager;
        ConfigStore loadAndGetConfigManager = loadAndGetConfigManager();
        NativeSession nativeSession = this.monitorHelper;
        SessionConfig sessionConfig = this.advertisingIdInfo;
        NativeAdManager nativeAdManager = this.sessionHolder;
        new CachedNativePage(tBLNetworkManager, loadAndGetConfigManager, tBLPublisherInfo, sessionConfig, nativeSession, nativeAdManager);
        throw null;
    }
}
