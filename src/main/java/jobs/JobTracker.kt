package jobs

// Told the result code of a finished job.
interface JobTracker {
    fun onResult(result: Int)
}
