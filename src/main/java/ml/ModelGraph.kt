package ml

import com.facebook.appevents.ml.MTensor

/**
 * The on-device model built from a downloaded weights file (MultiCallback's download callback):
 * the tensors under the names the model reads.
 */
class ModelGraph(val weights: Map<String, MTensor>) {
    companion object {
        /** Weight names in the file that the model reads under another name (none here). */
        @JvmField
        val mapping: Map<String, String?> = HashMap()
    }
}
