package credentials

import java.util.concurrent.Executor

/** Runs credential callbacks on the calling thread. */
class CallbackExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
