/*
 * One method maps a given time to an adjusted time.
 */
package timing

interface TimeSource {
    fun adjust(time: Long): Long
}
