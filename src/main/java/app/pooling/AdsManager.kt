package app.pooling

/** The model cache a [CachedDataLoader] shares (PaymentWrapper kind 12). */
class AdsManager(@JvmField val kind: Int)
