/*
 * Describes an inclusive integer range, with optional labels or a format string.
 */
package app.grid;

public final class LabelRange {
    public int index;
    public int start;
    public int end;
    public CharSequence[] labels;
    public String format;
}
