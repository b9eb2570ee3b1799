/*
 * Rejects any insertion that holds a character from one of three Unicode categories.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

public final class UnprintableCharFilter implements InputFilter {
    // Rejects input containing surrogates (19), non-spacing marks (6) or other symbols (28)
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        while (start < end) {
            int type = Character.getType(charSequence.charAt(start));
            if (type == 19 || type == 6 || type == 28) {
                // An empty result drops the whole inserted range, so pasting text that contains an
                // emoji, stored as a surrogate pair, inserts nothing.
                return "";
            }
            start++;
        }
        // Null keeps the source text as typed.
        return null;
    }
}
