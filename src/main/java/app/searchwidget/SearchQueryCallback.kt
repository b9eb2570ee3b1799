package app.searchwidget

/**
 * Marker of search query callbacks (SearchQueryListener).
 */
interface SearchQueryCallback
