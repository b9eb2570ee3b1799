/*
 * Callback that receives one value of any type, possibly null.
 */
package listeners

interface ValueListener {
    fun onValue(value: Any?)
}
