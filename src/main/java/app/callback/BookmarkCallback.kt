package app.callback

/**
 * Marks the screen that lists the server bookmarks; row actions cast it to that screen.
 */
interface BookmarkCallback
