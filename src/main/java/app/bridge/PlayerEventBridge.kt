package app.bridge

/** Passes player events to the web player's script as (event, player, values...) arguments. */
interface PlayerEventBridge {
    fun dispatchEvent(event: String, player: String, value: String)
    fun dispatchRangeEvent(event: String, player: String, start: String, end: String)
    fun dispatchQualityEvent(event: String, player: String, mode: String, quality: String, videoId: String)
    /** Any other event: (event, player, values...), the values already quoted as the script needs. */
    fun dispatch(event: String, vararg values: String)
}
