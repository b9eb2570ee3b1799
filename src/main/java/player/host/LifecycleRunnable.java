package player.host;

/**
 * Runs a lifecycle call on the web view of a player host.
 */
public final class LifecycleRunnable implements Runnable {

    /**
     * 0 resumes the web view, 1 destroys it, any other value pauses it.
     */
    public final int action;

    /**
     * The host whose web view is called.
     */
    public final PlayerHost host;

    /**
     * Any action value is accepted. Values other than 0 and 1 pause the web view.
     */
    public LifecycleRunnable(PlayerHost host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                this.host.webView.onResume();
                break;
            case 1:
                // A WebView must not be used after destroy(), so later runnables for this host
                // must not resume or pause it.
                this.host.webView.destroy();
                break;
            default:
                this.host.webView.onPause();
                break;
        }
    }
}
