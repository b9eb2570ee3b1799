/*
 * Animation callback for an Animatable2Compat drawable that does one of two jobs by kind. With
 * kind 0 it logs the splash activity's newIntentReceived flag when the animation ends. With other
 * kinds it tints the drawable from the checkbox's button icon tint list.
 */
package app.login.handlers

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.KeyEvent
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bradano.login.activities.SplashActivity
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * kind 0 expects a SplashActivity target and any other kind a MaterialCheckBox; a mismatch throws
 * ClassCastException at the cast.
 */
internal class SplashAnimationCallback(
    private val target: KeyEvent.Callback,
    private val kind: Int,
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        when (kind) {
            0 -> {
                Log.d(
                    "SplashActivity",
                    "onAnimationEnd: ${(target as SplashActivity).newIntentReceived}",
                )
            }

            else -> {
                val checkbox = target as MaterialCheckBox
                val tint: ColorStateList? = checkbox.buttonIconTintList
                // At the end the whole ColorStateList is applied so the tint follows later state
                // changes; with no tint list the drawable is left unchanged.
                if (tint != null) {
                    drawable.setTintList(tint)
                }
            }
        }
    }

    override fun onAnimationStart(drawable: Drawable) {
        when (kind) {
            // Only kind 1 acts at start; kind 0 and kinds above 1 do nothing here.
            1 -> {
                val checkbox = target as MaterialCheckBox
                val tint = checkbox.buttonIconTintList
                // At start, one color for the checkbox's current drawable state is applied.
                if (tint != null) {
                    // Falls back to defaultColor when no entry matches the checkbox's state.
                    drawable.setTint(tint.getColorForState(checkbox.drawableState, tint.defaultColor))
                }
            }
        }
    }
}
