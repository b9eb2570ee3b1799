/*
 * Glide listener for the splash image. If loading fails, it runs splashImageCoroutine on the main
 * thread in the activity's lifecycle scope. If a resource arrives, it treats it as a GIF, limits
 * it to one play and registers a kind 0 SplashAnimationCallback that logs when the play ends. Both
 * methods return false, so Glide still passes the result or the error on to the target.
 */
package app.login.handlers

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import androidx.lifecycle.lifecycleScope
import com.bradano.login.activities.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class SplashImageListener(
    private val activity: SplashActivity,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // The coroutine belongs to lifecycleScope and is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            splashImageCoroutine(activity)
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Throws ClassCastException if the loaded drawable is not a GifDrawable, such as a static
        // image.
        val gif = resource as GifDrawable
        // Play the animation only once and get notified when it ends.
        gif.setLoopCount(1)
        val callback = SplashAnimationCallback(activity, 0)
        // registerAnimationCallback keeps callbacks already registered.
        gif.registerAnimationCallback(callback)
        return false
    }
}
