/*
 * Message and code are fixed at construction; ErrorReporter builds this payload with a null player
 * under ERROR severity.
 */
package events;

import player.ui.PlayerEvent;

/** Error message and code. */
public class ErrorPayload extends EventPayload {
    public final String message;
    public final int code;

    public ErrorPayload(PlayerEvent player, String message, int code) {
        super(player);
        this.message = message;
        this.code = code;
    }
}
