package app.tasks3;

/**
 * The table PlayerController.dispatchEvent routes by: row = resolved event type, value = the
 * dispatch category (1 to 66). Each event type number is its own category.
 */
final class MediaHandler {
    static final int[] indexMap = new int[67];

    static {
        for (int i = 0; i < indexMap.length; i++) {
            indexMap[i] = i;
        }
    }

    private MediaHandler() {
    }
}
