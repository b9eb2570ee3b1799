package com.bradano.utils.base

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.bradano.R

/**
 * Loads every app font once, so that later look-ups by id come from ResourcesCompat's cache.
 */
object FontUtils {
    fun initializeFonts(context: Context) {
        for (field in R.font::class.java.fields) {
            ResourcesCompat.getFont(context, field.getInt(null))
        }
    }
}
