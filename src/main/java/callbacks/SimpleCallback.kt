package callbacks

/** A step of the default player config's processor chain (CommonUtils.createDefaultConfig). */
class SimpleCallback(@JvmField val kind: Int)
