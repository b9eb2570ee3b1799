package app.callback

/**
 * A callback that takes one value and may give one back.
 */
interface ValueCallback : (Any?) -> Any?
