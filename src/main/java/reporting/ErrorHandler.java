package reporting;

import android.util.Log;

import util.TopHeaderHandler;

/** Keeps the player's reported errors and logs the warnings the player raises. */
public final class ErrorHandler {
    public final TopHeaderHandler errorRegistry = new TopHeaderHandler();

    public final void reportError(int code, String message) {
        Log.w("JWPlayer", code + ": " + message);
    }
}
