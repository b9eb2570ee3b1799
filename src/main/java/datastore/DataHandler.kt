package datastore

import androidx.datastore.core.CorruptionException

/** Produces a replacement value when stored data is corrupt. */
interface DataHandler {
    fun invokeFunction(event: CorruptionException): Any?
}
