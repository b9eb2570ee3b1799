package app.database

/**
 * One cached article list: the list as JSON under its menu id, with the change-detector version it
 * was saved with.
 */
data class CacheResponseArticleListEntity(
    val uniqueMenuId: String,
    val version: String,
    val data: String
)
