package enums;

/** Resolves a public player event type number to its row in PlayerController's MediaHandler.indexMap. */
public final class AdPositionResolver {

    private AdPositionResolver() {
    }

    /** The event type number is its row. */
    public static int resolve(int eventType) {
        return eventType;
    }
}
