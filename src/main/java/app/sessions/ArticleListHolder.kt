package app.sessions

/** A session event the app logs through the Firebase transport (TypedDelegate.logSession). */
class ArticleListHolder
