package app.core

import app.tracing.TraceEvent

/** Binds a trace event to a task slot ([bind]; DispatchRunnable kind 6 uses slot 3). */
fun interface TaskBinder {
    fun bind(event: TraceEvent, slot: Int)
}
