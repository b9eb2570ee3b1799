package com.facebook.login;

import android.os.Bundle;

/**
 * Reaches the Facebook login handlers' protected steps (code exchange, result handling) that the
 * app's login dispatch (app.tasks3.DispatchRunnable kinds 10 and 11) runs on them; they are
 * protected, so only a class in this package can call them.
 */
public final class LoginHandlerAccess {
    private LoginHandlerAccess() {
    }

    public static Bundle processCodeExchange(LoginMethodHandler handler, LoginClient.Request request, Bundle values) {
        return handler.processCodeExchange(request, values);
    }

    public static void handleResultOk(NativeAppLoginMethodHandler handler, LoginClient.Request request, Bundle extras) {
        handler.handleResultOk(request, extras);
    }

    public static void handleResultError(NativeAppLoginMethodHandler handler, LoginClient.Request request,
                                         String error, String errorMessage, String errorCode) {
        handler.handleResultError(request, error, errorMessage, errorCode);
    }
}
