package holders

/** Holds the entries TypedDelegate copies into a read-only map. */
class HorizontalArticleHolder(val entries: Map<Any?, Any?>)
