/*
 * Draws a circular progress indicator: a filled disc, a stroked arc that grows clockwise from the
 * top, and a centred percentage label. onMeasure derives the centre, radius, arc bounds and text
 * size from the measured size. setProgress turns a raw value into a sweep angle and label, and
 * each colour setter updates both the stored colour and its Paint before requesting a redraw.
 * onDraw reads the state that both prepare, and skips the disc and arc until onMeasure has set
 * arcBounds.
 */
package com.bradano.utils.others

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CustomProgressBar @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?= null
):  View(context, attrs) {

    /**
     * max is the divisor in setProgress, so a value of zero makes that call throw
     * ArithmeticException.
     */
    var max = 100
        set(value) {
            field = value
        }

    var sweepAngle = 0
    private var clrCnnerCicle = Color.rgb(0, 0, 0)
    private var clrOuterColor = Color.rgb(220, 0, 0)
    private var txtColor = Color.WHITE

    private val path = Path()
    var arcBounds: RectF? = null
    private var centerX = 0
    private var centerY = 0
    private var progressText: String? = "0%"
    private val textBounds = Rect()

    private val paint: Paint?
    private val arcPaint: Paint?

    private val textPaint: Paint?


    init {
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL // Set paint style to FILL
            color = clrCnnerCicle
        }

        arcPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 4f * context!!.resources.displayMetrics.density
            color = clrOuterColor
        }

        textPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            color = txtColor
            strokeWidth = 1f
        }

    }

    /**
     * Integer division truncates at each step: with max 100 and progress 37, percentage is 37 and
     * sweepAngle is 13320 / 100 = 133 degrees. Nothing clamps the result, so progress above max
     * gives a sweep over 360.
     */
    fun setProgress(progress: Int) {
        val percentage = (progress * 100) / max
        sweepAngle = (percentage * 360) / 100
        progressText = "$percentage%"
        invalidate() // Request redraw
    }
    public fun getClrCnnerCicle(): Int {
        return clrCnnerCicle
    }
    public fun getClrOuterColor(): Int {
        return clrOuterColor
    }
    public fun getTxtColor(): Int {
        return txtColor
    }

    /**
     * Has the same effect as setClrCnnerCicle: it changes the disc fill colour.
     */
    fun setNewColor(clr: Int) {
        clrCnnerCicle = clr
        paint?.color = clr
        invalidate()
    }
    fun setClrCnnerCicle(clr: Int) {
        clrCnnerCicle = clr
        paint?.color = clr
        invalidate()
    }

    fun setClrOuterColor(clr: Int) {
        clrOuterColor = clr
        arcPaint?.color = clr
        invalidate()
    }
    fun setTxtColor(clr: Int) {
        txtColor = clr
        textPaint?.color = clr
        invalidate()
    }

    /**
     * Layers are drawn disc, arc, then text, each over the last; any exception ends the frame
     * silently.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            arcBounds?.let {
                // The disc radius is half the arc bounds width, so the disc reaches the centre
                // line of the arc stroke.
                paint?.let { it1 ->
                    canvas.drawCircle(centerX.toFloat(), centerY.toFloat(),
                        it.width() / 2, it1)
                }
            }

            // In Canvas angles 270 is the top of the circle, and a positive sweep runs clockwise.
            arcBounds?.let {
                arcPaint?.let { it1 ->
                    canvas.drawArc(it, 270F, sweepAngle.toFloat(),
                        false, it1)
                }
            }


            textPaint?.run {
                getTextBounds(progressText, 0, progressText!!.length, textBounds)
                // Subtracting the text bounds' exact centre puts the label's visual centre, not
                // its baseline, on the view centre.
                canvas.drawText(progressText!!, centerX - textBounds.exactCenterX(), centerY - textBounds.exactCenterY(), this)
            }

        } catch (e: Exception) { }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // For example, 200 by 300 px at density 2 gives (200 - 4) / 2 = 98 px.
        val radius =
            (Math.min(width.toDouble(), height.toDouble()) - 2 * context!!.resources.displayMetrics.density) / 2

        // Outer and inner circle path
        path.reset()
        centerX = width / 2
        centerY = height / 2

        path.addCircle(
            centerX.toFloat(), centerY.toFloat(), radius.toFloat(),
            Path.Direction.CW
        )


        // Continuing the example, the inner radius is 98 - 14 = 84 px, and the outline radius is
        // 84 + 8 = 92 px, so arcBounds spans the centre plus or minus 92 px.
        val innerCircleRadius =
            radius - 7 * context.resources.displayMetrics.density
        path.addCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            innerCircleRadius.toFloat(),
            Path.Direction.CW
        )


        // Define arc bounds
        val outlineCircleRadius =
            innerCircleRadius + 4 * context.resources.displayMetrics.density
        arcBounds = RectF(
            (centerX - outlineCircleRadius).toFloat(),
            (centerY - outlineCircleRadius).toFloat(),
            (centerX + outlineCircleRadius).toFloat(),
            (centerY + outlineCircleRadius).toFloat()
        )

        // The text size is half the outer radius, 49 px in the example above.
        textPaint?.apply { textSize = (radius * 0.5f).toFloat() }
    }



}
