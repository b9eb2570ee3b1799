/*
 * Holds paints, a path and three colors derived from one base shadow color through
 * ColorHelper.withAlpha with 68, 20 and 0; applyShadowColor recomputes them and gives colorPaint
 * the first.
 */
package ui.style;

import graphics.ColorHelper;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowStyle {
    public static final int[] shadowColors3 = new int[3];
    public static final float[] shadowPositions3 = {0.0f, 0.5f, 1.0f};
    public static final int[] shadowColors4 = new int[4];
    public static final float[] shadowPositions4 = {0.0f, 0.0f, 0.5f, 1.0f};
    public int ambientColor;
    public final Paint colorPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public int penumbraColor;
    public final Path shadowPath = new Path();
    public int umbraColor;
    public final Paint transparentPaint = new Paint();

    public final void applyShadowColor(int i) {
        this.ambientColor = ColorHelper.withAlpha(i, 68);
        this.umbraColor = ColorHelper.withAlpha(i, 20);
        this.penumbraColor = ColorHelper.withAlpha(i, 0);
        this.colorPaint.setColor(this.ambientColor);
    }

    public ShadowStyle() {
        // Opaque black is applied first, so the color fields are set before any caller changes
        // them.
        applyShadowColor(0xFF000000);
        this.transparentPaint.setColor(0);
        // 4 = Paint.DITHER_FLAG
        Paint fillPaint = new Paint(4);
        this.cornerPaint = fillPaint;
        fillPaint.setStyle(Paint.Style.FILL);
        // The copy takes cornerPaint's flags and fill style now; later changes to one paint do not
        // reach the other.
        this.edgePaint = new Paint(fillPaint);
    }
}
