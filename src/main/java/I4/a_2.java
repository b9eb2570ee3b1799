/*
 * Builds a four-entry tint list for a radio button from three theme attribute values, then caches
 * it in themeTintList so it is built only once. setUseMaterialThemeColors stores the flag and
 * either installs that list or clears the tint. onAttachedToWindow reapplies the list only when
 * the flag is set and no tint list is present, so a tint set another way is kept.
 */
package I4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.R_2;

import widget.TintedRadioButton;

public final class a_2 extends TintedRadioButton {
    public static final int DEFAULT_STYLE = R_2.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    /**
     * ColorStateList uses the first row that matches, and colors[i] in the builder below belongs
     * to row i; a negated value requires that attribute to be absent.
     */
    public static final int[][] CHECKED_STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public ColorStateList themeTintList;
    public boolean useThemeColors;

    public a_2(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.themeTintList == null) {
            int[] colors = new int[4];
            int activated = A4.a_2.c(this, R_2.attr.colorControlActivated);
            int onSurface = A4.a_2.c(this, R_2.attr.colorOnSurface);
            int surface = A4.a_2.c(this, R_2.attr.colorSurface);
            colors[0] = A4.a_2.e(1.0f, surface, activated);
            colors[1] = A4.a_2.e(0.54f, surface, onSurface);
            colors[2] = A4.a_2.e(0.38f, surface, onSurface);
            colors[3] = A4.a_2.e(0.38f, surface, onSurface);
            this.themeTintList = new ColorStateList(CHECKED_STATES, colors);
        }
        return this.themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useThemeColors = z;
        if (z) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
