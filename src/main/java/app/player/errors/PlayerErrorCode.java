package app.player.errors;

/**
 * A player error as the web player reports it: the numeric code and its category (1 bad
 * connection, 2 can't load player, 3 can't play video, 4 live stream down, 5 protected content,
 * 6 technical error).
 */
public final class PlayerErrorCode {
    public final int code;
    public final int category;

    public PlayerErrorCode(int code, int category) {
        this.code = code;
        this.category = category;
    }
}
