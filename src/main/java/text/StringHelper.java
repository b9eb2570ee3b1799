package text;

/** String building shared by log messages. */
public final class StringHelper {
    private StringHelper() {
    }

    /** prefix + first + separator + second + suffix, left open for more. */
    public static StringBuilder joinPair(int first, int second, String prefix, String separator, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }
}
