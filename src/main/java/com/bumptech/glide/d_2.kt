package com.bumptech.glide

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** View helper SubscriptionActivity calls (not a Glide class): x rounds the view's corners. */
object d_2 {
    @JvmStatic
    fun x(view: View, cornerRadius: Int) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, cornerRadius.toFloat())
            }
        }
        view.clipToOutline = true
    }
}
