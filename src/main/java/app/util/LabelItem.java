/*
 * A UiEvent carrying one label string fixed at construction.
 */
package app.util;

public final class LabelItem extends UiEvent {
    public final String label;
    public LabelItem(String value) {
        this.label = value;
    }
}
