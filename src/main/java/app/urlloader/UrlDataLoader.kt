package app.urlloader

import app.cache.ConfirmListener
import app.pooling.DataLoader

/** Loads URL models from [source]. */
class UrlDataLoader(@JvmField val source: ConfirmListener) : DataLoader
