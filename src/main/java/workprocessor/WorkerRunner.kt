package workprocessor

import androidx.work.impl.model.WorkSpec

/** Runs one work spec ([workSpec]) for the processor. */
class WorkerRunner(@JvmField val workSpec: WorkSpec)
