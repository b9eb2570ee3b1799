package app.locale;

import java.util.Locale;

/** Display names of track languages. */
public final class LanguageLabels {
    private LanguageLabels() {
    }

    /** The language's name in the device language, or the fallback when the code names none. */
    public static String labelFor(String language, String fallback) {
        if (language == null || language.isEmpty() || "und".equals(language)) {
            return fallback;
        }
        String name = Locale.forLanguageTag(language).getDisplayLanguage();
        return name == null || name.isEmpty() || name.equals(language) ? fallback : name;
    }
}
