package app.bridge;

/** The player's script module: the bridge its scripts go through to the web player. */
public final class WebBridge {
    public final Object scriptBridge;

    public WebBridge(Object scriptBridge) {
        this.scriptBridge = scriptBridge;
    }
}
