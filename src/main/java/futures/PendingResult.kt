package futures

import java.util.concurrent.Future

/** A worker's result still to come: [future] gives whether the work must be rescheduled. */
class PendingResult(@JvmField val future: Future<Boolean>)
