package app.tasks4

/** A binding whose [enabled] flag DispatchRunnable kind 0 reports to a [BooleanListener]. */
open class BaseDataBinding {
    @JvmField
    var enabled = false
}
