/*
 * Exposes media3's package-private TTML node and region members to code outside this package.
 * Region accessors cast the untyped argument to TtmlRegion and return one field. The node's
 * private traversal steps go through call, which looks each method up on TtmlNode by name and
 * exact parameter types and invokes it on the given node. call discards every return value, so
 * callers read results from the collections they pass in.
 */
package androidx.media3.extractor.text.ttml;

import android.util.Pair;
import androidx.annotation.Nullable;
import androidx.media3.common.text.Cue;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Bridge (lead ruling): TtmlNode, TtmlRegion and DeleteTextSpan are package-private in media3, so
 * code outside this package reaches them here. The node's traversal steps are private and are
 * called by reflection under their own names.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TtmlBridge {
    /** The class of the spans that mark text to delete. */
    public static final Class<?> DELETE_TEXT_SPAN = DeleteTextSpan.class;

    private TtmlBridge() {}

    // The types array must match the declared parameters exactly, boolean.class included.
    // Reflection unboxes the boxed descendsPNode.
    public static void getEventTimes(@Nullable Object node, TreeSet<Long> out, boolean descendsPNode) {
        call(node, "getEventTimes", new Class<?>[] {TreeSet.class, boolean.class}, out, descendsPNode);
    }

    @Nullable
    public static String regionId(@Nullable Object node) {
        // A node that is not a TtmlNode throws ClassCastException, and a null node throws
        // NullPointerException.
        return ((TtmlNode) node).regionId;
    }

    public static void traverseForImage(@Nullable Object node, long timeUs, @Nullable String regionId, List<Pair<String, String>> out) {
        call(node, "traverseForImage", new Class<?>[] {long.class, String.class, List.class}, timeUs, regionId, out);
    }

    public static void traverseForText(@Nullable Object node, long timeUs, boolean descendsPNode, @Nullable String regionId,
            Map<String, Cue.Builder> out) {
        call(node, "traverseForText", new Class<?>[] {long.class, boolean.class, String.class, Map.class},
                timeUs, descendsPNode, regionId, out);
    }

    public static void traverseForStyle(@Nullable Object node, long timeUs, @Nullable Map globalStyles, @Nullable Map regionMap, @Nullable String regionId,
            Map<String, Cue.Builder> out) {
        call(node, "traverseForStyle", new Class<?>[] {long.class, Map.class, Map.class, String.class, Map.class},
                timeUs, globalStyles, regionMap, regionId, out);
    }

    // Each region accessor casts directly, so a null or non-region argument throws instead of
    // giving a default.
    public static float position(@Nullable Object region) { return ((TtmlRegion) region).position; }
    public static float line(@Nullable Object region) { return ((TtmlRegion) region).line; }
    public static int lineType(@Nullable Object region) { return ((TtmlRegion) region).lineType; }
    public static int lineAnchor(@Nullable Object region) { return ((TtmlRegion) region).lineAnchor; }
    public static float width(@Nullable Object region) { return ((TtmlRegion) region).width; }
    public static float height(@Nullable Object region) { return ((TtmlRegion) region).height; }
    public static int textSizeType(@Nullable Object region) { return ((TtmlRegion) region).textSizeType; }
    public static float textSize(@Nullable Object region) { return ((TtmlRegion) region).textSize; }
    public static int verticalType(@Nullable Object region) { return ((TtmlRegion) region).verticalType; }

    // A missing or inaccessible method, or an exception thrown inside the traversal, arrives as a
    // ReflectiveOperationException and is rethrown wrapped in IllegalStateException.
    private static void call(@Nullable Object node, String name, Class<?>[] types, Object... args) {
        try {
            // getDeclaredMethod finds only methods that TtmlNode declares itself, not inherited
            // ones.
            Method method = TtmlNode.class.getDeclaredMethod(name, types);
            // Without setAccessible, invoking the private method fails with
            // IllegalAccessException.
            method.setAccessible(true);
            method.invoke(node, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
