package cct

import jsonenc.EncoderConfig

/** The CCT transport backend's settings: the JSON encoder configuration and the read timeout (ms). */
class CctBackend(
    @JvmField val encoder: Lazy<EncoderConfig>,
    @JvmField val readTimeout: Int
)
