/*
 * Abstract base for a page that holds the network, config, advertising-id and monitor objects it
 * is given, along with a view id and soft references to the widgets it has created. The view id is
 * the creation time in milliseconds and can be regenerated. clearAllWidgets asks each widget that
 * is still reachable to clear itself and then starts a new tracking list.
 */
package com.cyratra.android;

import com.cyratra.android.global_components.network.TBLNetworkManager;

import adid.SessionConfig;
import config.ConfigStore;
import monitor.NativeSession;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseWidgetPage {
    protected String mPageViewId;
    /**
     * Soft references keep tracking from holding widgets in memory. Entries whose widget was
     * already collected are skipped when clearing.
     */
    protected List<SoftReference<WidgetClearable>> mCreatedWidgets = new ArrayList();
    protected TBLNetworkManager mTBLNetworkManager = null;
    protected ConfigStore mTBLConfigManager = null;
    public SessionConfig mTBLAdvertisingIdInfo = null;
    protected NativeSession mTBLMonitorHelper = null;

    public void assignNewViewId() {
        // Two calls within the same millisecond produce the same id.
        this.mPageViewId = Long.toString(System.currentTimeMillis());
    }

    public void clearAllWidgets() {
        for (SoftReference<WidgetClearable> softReference : this.mCreatedWidgets) {
            if (softReference != null) {
                WidgetClearable widgetClearable = softReference.get();
                if (widgetClearable != null) {
                    widgetClearable.clear();
                }
            }
        }
        // The list is replaced rather than emptied, so a list obtained earlier from
        // getCreatedWidgets keeps its old entries.
        this.mCreatedWidgets = new ArrayList();
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect which widgets get
     * cleared.
     */
    public List<SoftReference<WidgetClearable>> getCreatedWidgets() {
        return this.mCreatedWidgets;
    }

    public BaseWidgetPage(TBLNetworkManager tBLNetworkManager, ConfigStore configStore, NativeSession nativeSession, SessionConfig sessionConfig) {
        this.mTBLNetworkManager = tBLNetworkManager;
        this.mTBLConfigManager = configStore;
        this.mTBLAdvertisingIdInfo = sessionConfig;
        this.mTBLMonitorHelper = nativeSession;
        // Every page gets an id at construction, so mPageViewId is never null after the
        // constructor.
        assignNewViewId();
    }
}
