package app.load

import androidx.core.util.Pools
import com.bumptech.glide.load.engine.executor.GlideExecutor

/**
 * One image load: the executors it may run on (disk cache, source, unlimited source,
 * animation), who hears of its end, and the pool it goes back to.
 */
class LoadJob(
    @JvmField val diskCacheExecutor: GlideExecutor?,
    @JvmField val sourceExecutor: GlideExecutor?,
    @JvmField val sourceUnlimitedExecutor: GlideExecutor?,
    @JvmField val animationExecutor: GlideExecutor?,
    @JvmField val jobListener: JobListener?,
    @JvmField val resourceListener: JobListener?,
    @JvmField val pool: Pools.Pool<*>?
)
