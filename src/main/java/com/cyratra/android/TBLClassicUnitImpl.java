/*
 * Concrete subclass of TBLClassicUnit that adds no behavior of its own.
 */
package com.cyratra.android;

import android.content.Context;

import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.listeners.TBLClassicListener;

import session.SessionConfig;
import config.ConfigStore;
import nativesession.NativeSession;
import nativeads.NativeAdManager;

public final class TBLClassicUnitImpl extends TBLClassicUnit {

    /**
     * Forwards all nine collaborators unchanged and in the same order to the superclass
     * constructor; nothing else is initialized here.
     */
    public TBLClassicUnitImpl(Context context, FetchQueue fetchQueue, TBLClassicListener tblClassicListener, TBLNetworkManager tblNetworkManager, ConfigStore configStore, TBLPublisherInfo tblPublisherInfo, SessionConfig sessionConfig, NativeSession nativeSession, NativeAdManager nativeAdManager) {
        super(context, fetchQueue, tblClassicListener, tblNetworkManager, configStore, tblPublisherInfo, sessionConfig, nativeSession, nativeAdManager);
    }
}
