package androidx.media3.exoplayer

import android.content.Context
import android.widget.TextView
import app.util.AppUtils
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome

/**
 * Not a media3 class: helpers the app's code reaches under this name.
 */
object e_2 {
    /**
     * Sets the typeface for language on a home section's title view and gives back the section's
     * articles.
     */
    @JvmStatic
    fun n(context: Context, language: String, textView: TextView, home: DataHome): List<Articles> {
        textView.typeface = AppUtils.getTypefaceForLanguage(context, language)
        return home.list
    }

    /** Joins five strings in order (a null reads as "null", as in Java's + on strings). */
    @JvmStatic
    fun i(a: String?, b: String?, c: String?, d: String?, e: String?): String = a + b + c + d + e
}
