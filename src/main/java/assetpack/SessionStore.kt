package assetpack

// The download sessions known to this process, by session id.
class SessionStore {
    @JvmField
    val sessions: MutableMap<Int, PackSession> = HashMap()
}
