package store

import inject.WrappingProvider

/** Holds the provider of the [FileStore]. */
class CategoryBannerHolder(val provider: WrappingProvider)
