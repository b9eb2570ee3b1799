package app.pooling

/** A loader that looks its models up in a shared [AdsManager] cache first. */
class CachedDataLoader(@JvmField val cache: AdsManager, @JvmField val kind: Int) : DataLoader
