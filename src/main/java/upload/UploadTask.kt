package upload

// An upload whose progress (total bytes, bytes sent) is published to its listener.
open class UploadTask {
    @JvmField
    var totalBytes = 0L

    @JvmField
    var progressListener: ((Array<Int>) -> Unit)? = null

    companion object {
        @JvmStatic
        fun publishProgress(task: UploadTask, values: Array<Int>) {
            task.progressListener?.invoke(values)
        }
    }
}
