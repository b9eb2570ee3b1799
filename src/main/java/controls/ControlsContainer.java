package controls;

/**
 * Keeps track of what the player controls show: the overlay and control bar flags, whether a
 * menu holds the controls open and whether playback has started since the controls came up.
 */
public class ControlsContainer {
    public boolean overlayVisible;
    public boolean controlBarVisible;
    public boolean menuOpen;
    public boolean playing;

    /** A menu opened (true) or closed (false) over the controls. */
    public void notifyVisibilityChanged(boolean visible) {
        this.menuOpen = visible;
    }

    /** Playback started while the controls were active. */
    public void onPlaying() {
        this.playing = true;
    }

    /** A presenter let go of the controls: no menu holds them open any more. */
    public void release() {
        this.menuOpen = false;
    }
}
