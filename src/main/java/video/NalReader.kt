package video

import androidx.media3.extractor.TrackOutput

/** Reads the SEI messages of a video stream and passes their captions to [outputs]. */
class NalReader(@JvmField val outputs: Array<TrackOutput>)
