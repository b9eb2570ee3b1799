/*
 * Pairs a Mutex with a subscriber that can be set later or cleared.
 */
package app.session

import app.subscriber.Subscriber
import app.sync.Mutex

data class Dependency(val mutex: Mutex, var subscriber: Subscriber? = null)
