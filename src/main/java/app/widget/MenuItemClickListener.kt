package app.widget

/** Told of taps on a toolbar's menu items (PlaybackEventHandler). */
interface MenuItemClickListener
