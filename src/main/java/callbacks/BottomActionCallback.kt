package callbacks

/**
 * The DAI plugin's callback: [owner] is the JavaScript bridge it reports to (kind 6, set by
 * DispatchRunnable kind 13 on the DAI controller and its stream player).
 */
class BottomActionCallback(@JvmField val owner: Any?, @JvmField val kind: Int)
