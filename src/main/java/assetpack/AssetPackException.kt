package assetpack

// Failure while tracking an asset pack download session.
class AssetPackException(message: String) : RuntimeException(message)
