package videosurface

import android.window.SurfaceSyncGroup

/** Keeps the sync group that holds a video surface's next frame in step with its window. */
class SurfaceSyncHelper {
    @JvmField
    var syncGroup: SurfaceSyncGroup? = null
}
