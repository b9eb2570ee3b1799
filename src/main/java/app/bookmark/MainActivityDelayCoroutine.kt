/*
 * Waits three seconds, then sets the activity's backPressedOnce flag to true.
 */
package app.bookmark

import com.bradano.home.activities.MainActivity
import kotlinx.coroutines.delay

suspend fun MainActivity.mainActivityDelayCoroutine() {
    delay(3000L)
    this.backPressedOnce = true
}
