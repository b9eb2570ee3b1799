package app.pooling

/** Loads local content URIs through [factory]'s URI fetchers. */
class CategoryDetailHolder(@JvmField val factory: DefaultSpanLookup) : DataLoader
