package tracking;

/** Receives the media source load events of the playback controller's sources (DismissListener). */
public interface MediaFactoryProvider {
}
