package common

import java.util.concurrent.ThreadFactory

/** Plain thread factory for the single-thread executors AdConfigMapper hands out. */
class SimpleThreadFactory(val kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable)
}
