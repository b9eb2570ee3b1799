package com.google.firebase.messaging;

import java.io.IOException;

/**
 * The messaging instance's package-private blocking token fetch, which the app's token task
 * (app.tasks4.DispatchRunnable kind 26) runs on its own executor.
 */
public final class MessagingAccess {
    private MessagingAccess() {
    }

    public static String blockingGetToken(FirebaseMessaging messaging) throws IOException {
        return messaging.blockingGetToken();
    }
}
