package app.livetv

/**
 * Marks the screen that takes live TV channel clicks; the click handler casts it to that screen.
 */
interface LiveTvItemClickListener
