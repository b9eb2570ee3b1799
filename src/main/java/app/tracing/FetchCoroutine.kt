/*
 * Suspends while Action.execute runs the held action and returns its result.
 */
package app.tracing

class FetchCoroutine(
    val action: Action,
){
    suspend fun fetch(): Any? {
        return Action.execute(action)
    }

}
