package app.executor

import java.util.concurrent.ExecutorService

/** An executor service that hands its work to [delegate]. */
class WrappedExecutor(private val delegate: ExecutorService, private val kind: Int) : ExecutorService by delegate
