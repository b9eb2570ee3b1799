package app.pooling

/** Builds the [DataLoader] of one model kind. */
interface GenericArticleViewHolder {
    fun createDataFetcher(loaderFactory: HorizontalArticleHolder): DataLoader
}
