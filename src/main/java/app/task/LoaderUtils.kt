package app.task

import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/**
 * Sends the stored crash reports: [reportSender] uploads them on [executors]' background
 * executor.
 */
class LoaderUtils(
    @JvmField val reportSender: ReportSender,
    @JvmField val executors: Executors
) {
    interface ReportSender {
        fun send(sessionId: String?, executor: Executor): Task<*>
    }

    class Executors(@JvmField val background: Executor)

    companion object {
        @JvmStatic
        fun sendReports(utils: LoaderUtils): Task<*> = utils.reportSender.send(null, utils.executors.background)
    }
}
