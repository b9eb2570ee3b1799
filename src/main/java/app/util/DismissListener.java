/*
 * No-argument callback; DialogDismissClickListener calls it after its dismiss attempt.
 */
package app.util;

public interface DismissListener {
    public void onDismissed();
}
