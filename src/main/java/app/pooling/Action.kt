package app.pooling

import android.view.View

/** An accessibility action performed on a view. */
interface Action {
    fun advancePage(view: View): Boolean
}
