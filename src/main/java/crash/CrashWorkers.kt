package crash

import concurrency.SerialWorker

// The crash reporter's workers; common takes the general work.
class CrashWorkers {
    @JvmField
    val common = SerialWorker()
}
