package assetpack

// Status codes of AssetPackStatus: 1 pending, 2 downloading, 3 transferring, 4 completed,
// 5 failed, 6 canceled, 7 waiting for wifi, 8 not installed.
object PackStates {
    /**
     * Whether a session in status [from] may move to status [to]. A failed, canceled or completed
     * session may not leave that state (a canceled one may still fail), and a session may not go
     * back from transferring or downloading to an earlier stage.
     */
    @JvmStatic
    fun canTransition(from: Int, to: Int): Boolean {
        val stale = when (from) {
            5 -> to != 5
            6 -> to != 6 && to != 5
            4 -> to != 4
            3 -> to == 2 || to == 7 || to == 1 || to == 8
            2 -> to == 1 || to == 8
            else -> false
        }
        return !stale
    }
}
