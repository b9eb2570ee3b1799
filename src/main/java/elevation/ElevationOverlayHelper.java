/*
 * Reads the elevation overlay switch, the overlay and accent colors and the surface color from a
 * context's theme, together with the display density, and keeps them in final fields set once by
 * the constructor, with false and 0 passed as the fallback values for the lookups.
 */
package elevation;

import resources.ThemeAttributes;

import color.ThemeColors;

import android.content.Context;

import com.google.android.material.R_2;

/**
 * Reads the elevation overlay settings and the surface color from the theme of a context.
 */
public final class ElevationOverlayHelper {
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int overlayAccentColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlayHelper(Context context) {
        boolean booleanResource = ThemeAttributes.getBoolean(
                context,
                R_2.attr.elevationOverlayEnabled,
                false);

        int overlayColor = ThemeColors.getColorOrDefault(context, R_2.attr.elevationOverlayColor,
                0);
        int overlayAccentColor = ThemeColors.getColorOrDefault(context, R_2.attr.elevationOverlayAccentColor,
                0);
        int surfaceColor = ThemeColors.getColorOrDefault(context, R_2.attr.colorSurface,
                0);
        // Density converts dp to pixels on this display, for example 2.0 on a 320 dpi screen.
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = booleanResource;
        this.overlayColor = overlayColor;
        this.overlayAccentColor = overlayAccentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    /**
     * Math.round yields 5 here, so the constant is 5.
     */
    public static final int ROUNDED_DEFAULT = (int) Math.round(5.1000000000000005);
}
