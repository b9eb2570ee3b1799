/*
 * Draws a gradient ring over a story image. After the image draws, the background paint fills the
 * canvas and an inner circle is clipped out. A circle as wide as the view is then painted with a
 * horizontal gradient, so only a band around the edge appears. The creator must assign the paints
 * and the path before the first draw, and the gradient is built once and reused. Any failure while
 * drawing is logged and swallowed.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyratra.android.R;

import logging.Logger;

import util.DisplayUtils;

public final class StoriesCircleView extends AppCompatImageView {
    public Paint backgroundPaint;
    public Paint ringPaint;
    public Path clipPath;
    public LinearGradient gradient;

    public StoriesCircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            canvas.drawPaint(this.backgroundPaint);
            int width = getWidth();
            int height = getHeight();
            // Cut out the inner circle so only a 2dp ring is painted.
            this.clipPath.addCircle(((float) width) / 2.0f, ((float) height) / 2.0f, (((float) width) / 2.0f) - DisplayUtils.dpToPx(getContext(), 2.0f), Path.Direction.CCW);
            // DIFFERENCE keeps only the area outside the hole, so the following drawCircle paints
            // just the ring.
            canvas.clipPath(this.clipPath, Region.Op.DIFFERENCE);
            // -1 is opaque white; once the shader below is set, the paint's colour contributes
            // only its alpha.
            this.ringPaint.setColor(-1);
            // The gradient runs from the start colour at the left edge to the end colour at the
            // right edge, along the vertical middle. It is created on the first draw and kept for
            // later ones.
            if (this.gradient == null) {
                int startColor = getResources().getColor(R.color.stories_category_start_color);
                int endColor = getResources().getColor(R.color.stories_category_end_color);
                float fullWidth = (float) width;
                float fullHeight = (float) height;
                this.gradient = new LinearGradient(0.0f, fullHeight / 2.0f, fullWidth, fullHeight / 2.0f, new int[]{startColor, endColor}, (float[]) null, Shader.TileMode.REPEAT);
            }
            this.ringPaint.setShader(this.gradient);
            canvas.drawCircle(((float) width) / 2.0f, ((float) height) / 2.0f, ((float) width) / 2.0f, this.ringPaint);
        } catch (Throwable th) {
            Logger.debug("d", "Unable to draw stories circle overlay exception message - " + th.getLocalizedMessage());
        }
    }
}
