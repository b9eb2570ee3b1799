package assetpack

// The last known status of a pack download (codes as in AssetPackStatus).
class PackState(@JvmField var status: Int)
