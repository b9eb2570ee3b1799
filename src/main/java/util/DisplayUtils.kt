package util

import android.content.Context
import android.util.TypedValue

object DisplayUtils {
    /** [dp] in pixels of the context's display, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = Math.round(dpToPx(context, dp.toFloat()))

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
