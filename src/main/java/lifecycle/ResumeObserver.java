package lifecycle;

/** Told when the host is resumed. */
public interface ResumeObserver {
    void onResume();
}
