package containers

import java.util.concurrent.ConcurrentLinkedQueue

/** A thread-safe queue; [singleConsumer] tells that only one thread takes from it. */
class ConcurrentQueue(@JvmField val singleConsumer: Boolean) : ConcurrentLinkedQueue<Any?>()
