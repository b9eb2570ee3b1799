package app.pooling

import android.content.res.AssetManager

/** Loads asset URIs through [factory]'s asset fetchers. */
class AssetDataLoader(@JvmField val kind: Int, @JvmField val assets: AssetManager, @JvmField val factory: DefaultSpanLookup) : DataLoader
