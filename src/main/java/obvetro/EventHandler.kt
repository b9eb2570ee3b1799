package obvetro

/**
 * A target type of app.error.ErrorHandler (kind 8, which reports nothing).
 */
class EventHandler
