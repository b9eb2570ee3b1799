package lifecycle;

/** Told when the host is destroyed. */
public interface DestroyObserver {
    void onDestroy();
}
