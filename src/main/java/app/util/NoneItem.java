/*
 * A UiEvent with no data, plus a shared instance for reuse.
 */
package app.util;

public final class NoneItem extends UiEvent {
    public static final NoneItem instance = new NoneItem();
}
