package eventtypes;

/** Metadata event types. */
public enum AdType {
    META,
    METADATA_CUE_PARSED;

}
