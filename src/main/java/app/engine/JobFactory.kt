package app.engine

/** What new load jobs are made from (read by PaymentWrapper.create). */
class JobFactory(
    @JvmField val downloadGate: Any?,
    @JvmField val previewTrigger: Any?,
    @JvmField val indexProvider: Any?,
    @JvmField val thumbnailPaintState: Any?,
    @JvmField val animationCallDebounceProvider: Any?,
    @JvmField val timeoutHandler: Any?,
    @JvmField val dataProvider: Any?
)
