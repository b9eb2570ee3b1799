package assetpack

// One download session of the asset pack service.
class PackSession(@JvmField val sessionId: Int, @JvmField val packState: PackState)
