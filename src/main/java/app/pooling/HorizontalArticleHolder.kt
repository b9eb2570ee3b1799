package app.pooling

/** The registry loader factories may build their loaders from. */
interface HorizontalArticleHolder
