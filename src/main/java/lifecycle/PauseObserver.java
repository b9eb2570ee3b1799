package lifecycle;

/** Told when the host is paused. */
public interface PauseObserver {
    void onPause();
}
