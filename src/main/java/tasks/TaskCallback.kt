package tasks

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import ml.ModelGraph
import java.io.File

/**
 * Receives a task's rule file once it is on disk (kind 1: after its model was built) and keeps
 * the file on the task together with the model.
 */
class TaskCallback(
    private val kind: Int,
    private val task: ModelManager.TaskHandler,
    @JvmField val model: ModelGraph
) : FileDownloadTask.Callback {
    override fun onComplete(file: File) {
        task.ruleFile = file
    }
}
