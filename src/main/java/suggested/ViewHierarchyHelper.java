package suggested;

import android.view.View;

import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;

import java.util.List;

/**
 * The Facebook SDK's suggested-event view lookups (SuggestedEventViewHierarchy is Kotlin-internal,
 * so it is reached from Java): the clickable views under a root and a view's text.
 */
public final class ViewHierarchyHelper {
    private ViewHierarchyHelper() {
    }

    public static List<View> getClickableViews(View rootView) {
        return SuggestedEventViewHierarchy.getAllClickableViews(rootView);
    }

    public static String getTextOf(View view) {
        return SuggestedEventViewHierarchy.getTextOfViewRecursively(view);
    }
}
