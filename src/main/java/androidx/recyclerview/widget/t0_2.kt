package androidx.recyclerview.widget

import android.view.View

/** Child and parent bounds of a layout manager (RecyclerView's package-private ViewBoundsCheck.Callback). */
interface t0_2 {
    /** Start of the child, margins included. */
    fun c(view: View): Int

    /** Start of the parent, padding excluded. */
    fun e(): Int

    /** End of the parent, padding excluded. */
    fun m(): Int

    fun n(index: Int): View?

    /** End of the child, margins included. */
    fun o(view: View): Int
}
