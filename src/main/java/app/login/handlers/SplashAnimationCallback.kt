package app.login.handlers

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.KeyEvent
import com.bradano.login.activities.SplashActivity

/**
 * kind 0 expects a SplashActivity target and any other kind a b_2; a mismatch throws
 * ClassCastException at the cast.
 */
internal class SplashAnimationCallback(
    private val target: KeyEvent.Callback,
    private val kind: Int,
) : N1.c_2() {
    override fun a(drawable: Drawable) {
        when (kind) {
            0 -> {
                Log.d(
                    "SplashActivity",
                    "onAnimationEnd: ${(target as SplashActivity).newIntentReceived}",
                )
            }

            else -> {
                val checkbox = target as com.google.android.material.checkbox.b_2
                val tint: ColorStateList? = checkbox.F
                // With no tint set, the drawable is left unchanged.
                if (tint != null) {
                    drawable.setTintList(tint)
                }
            }
        }
    }

    /**
     * Unlike a(), only kind 1 acts here; kind 0 and any other kind do nothing.
     */
    override fun b(drawable: Drawable) {
        when (kind) {
            1 -> {
                val checkbox = target as com.google.android.material.checkbox.b_2
                val tint = checkbox.F
                if (tint != null) {
                    // Falls back to defaultColor when no entry matches the J state.
                    drawable.setTint(tint.getColorForState(checkbox.J, tint.defaultColor))
                }
            }
        }
    }
}
