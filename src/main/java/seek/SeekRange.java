package seek;

/** The seekable window of the loaded media, in whole seconds. */
public final class SeekRange {
    public final long start;
    public final long end;

    public SeekRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
