/*
 * Subclasses TBLClassicListener without overriding anything, so it keeps all base behaviour.
 */
package app.util;

import com.cyratra.android.listeners.TBLClassicListener;

public final class TaboolaListenerAdapter extends TBLClassicListener {

}
