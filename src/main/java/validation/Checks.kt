/*
 * Argument checking: notNull throws IllegalArgumentException when given null, otherwise returns
 * quietly.
 */
package validation

object Checks {
    @JvmStatic
    fun notNull(obj: Any?) {
        if (obj == null) throw IllegalArgumentException("Object must not be null")
    }
}
