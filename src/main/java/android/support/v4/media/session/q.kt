package android.support.v4.media.session

import android.os.Bundle

/**
 * One class with several roles (lead ruling). As the player's page loader (PlayerFactory,
 * PlayerController, app.tasks.TaskRunnable2 kind 7): [b] the context, [c] the player's web view,
 * [d] the device settings that go into the page as analyticsValues. app.video.CueRunnable reads
 * [d] as its list of player entries; app.tasks2.CallbackTask clears it.
 */
class q {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null

    /** The service helper, notification config and component factory are not kept. */
    constructor(
        context: Any?,
        webView: Any?,
        serviceHelper: Any?,
        deviceSettings: Any?,
        notificationConfig: Any?,
        factory: Any?,
    ) {
        this.b = context
        this.c = webView
        this.d = deviceSettings
    }

    companion object {
        /** The extras read back with the support library's class loader (ParcelCreator). */
        @JvmStatic
        fun J(extras: Bundle?): Bundle? = MediaSessionCompat.unparcelWithClassLoader(extras)
    }
}
