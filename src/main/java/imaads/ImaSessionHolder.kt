package imaads

import sheets.BottomSheetCallback

/** The one IMA session of the process ([instance]), created on the first ad setup. */
class ImaSessionHolder(
    @JvmField val lifecycleDispatcher: Any?,
    @JvmField val handler: Any?,
    @JvmField val callback: BottomSheetCallback,
    @JvmField val sessionId: String?,
) {
    companion object {
        @JvmField
        var instance: ImaSessionHolder? = null
    }
}
