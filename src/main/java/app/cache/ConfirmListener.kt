package app.cache

/** The kind-selected source a [app.urlloader.UrlDataLoader] loads with (PaymentWrapper kind 15). */
class ConfirmListener(@JvmField val kind: Int)
