/*
 * Creates an ad session around a WebView and later tears down the session held in the adSession
 * field. createAdSession checks partner and webView, requires SDK activation, then builds,
 * attaches and starts a ViewNode. finishAdSession marks that session finished, sends finishSession
 * to its bridge target and removes it from SessionRegistry. When it was the last active session,
 * it also clears the ViewScanner handler and results, resets TrackingStates.current and
 * unregisters the settings observer.
 */
package fennovel;

import adcontext.SessionContext;

import adsession.DialogButtonHandler;
import adsession.ViewNode;

import android.os.Handler;
import android.webkit.WebView;

import bridge.SessionBridge;

import callbacks.Action;

import confirm.ConfirmListener;

import java.util.ArrayList;

import observers.SettingsObserver;

import omsdk.SdkActivation;

import scanning.ViewScanner;

import tracking.SessionLifecycle;
import tracking.SessionNotifier;
import tracking.SessionRegistry;
import tracking.TrackingState;
import tracking.TrackingStates;

public final class AdSessionManager {
    public ViewNode adSession;

    public DialogButtonHandler partner;

    public boolean active;

    public final ViewNode createAdSession(WebView webView) {
        // This local shadows the field: the returned session is not stored in adSession, and
        // finishAdSession acts only on what that field holds.
        ViewNode adSession = null;
        try {
            checks.Arguments.requireNotNull(partner, "Partner is null");
            checks.Arguments.requireNotNull(webView, "WebView is null");

            SessionContext adSessionContext = new SessionContext(partner, webView);

            ConfirmListener adSessionConfiguration = new ConfirmListener(3);

            // The IllegalStateException thrown here is not caught below, so it reaches the caller.
            if (!SdkActivation.instance.activated) {
                throw new IllegalStateException("Method called before OM SDK activation");
            }
            adSession = new ViewNode(adSessionConfiguration, adSessionContext);
            adSession.attachView(webView);

            adSession.start();
            logging.Logger2.log("a", "create AdSession: " + adSession.id);
            return adSession;
        } catch (IllegalArgumentException e) {
            logging.Logger2.logError("a", e.getMessage(), e);
        }
        return adSession;
    }

    public final void finishAdSession() {
        if (adSession != null) {
            logging.Logger2.log("a", "finish AdSession: " + adSession.id);
            ViewNode session = adSession;
            // An already finished session skips the teardown and is only cleared from the field.
            if (!session.finished) {
                session.registrations.clear();
                if (!session.finished) {
                    session.references.clear();
                }
                session.finished = true;
                SessionBridge bridge = session.bridge;
                SessionNotifier.instance.send(bridge.getTarget(), "finishSession");
                SessionRegistry registry = SessionRegistry.instance;
                // Recorded before removal: activeSessions [this] gives 1 then size 0, so tracking
                // stops; [this, other] leaves size 1; an already empty list gives 0, so no
                // teardown runs.
                int hadActive = registry.activeSessions.size() <= 0 ? 0 : 1;
                registry.sessions.remove(session);
                ArrayList activeSessions = registry.activeSessions;
                activeSessions.remove(session);
                // Stop the shared tracking once the last active session is gone
                if (hadActive != 0 && activeSessions.size() <= 0) {
                    SessionLifecycle lifecycle = SessionLifecycle.getInstance();
                    ViewScanner scanner = ViewScanner.instance;
                    Handler handler = ViewScanner.handler;
                    if (handler != null) {
                        handler.removeCallbacks(ViewScanner.scanTask);
                        ViewScanner.handler = null;
                    }
                    scanner.results.clear();
                    ViewScanner.mainHandler.post(new Action(scanner, 5));
                    TrackingState state = TrackingStates.current;
                    state.active = false;
                    state.target = null;
                    SettingsObserver observer = lifecycle.settingsObserver;
                    observer.context.getContentResolver().unregisterContentObserver(observer);
                }
                // Released only after the send above, which reads the bridge's target.
                session.bridge.release();
                session.bridge = null;
            }
            adSession = null;
        }

    }
}
