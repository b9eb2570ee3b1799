package switchmaps

/** Branch number of each ad client ordinal: VAST 1, IMA 2, IMA DAI 3. */
object ClientSwitchMap {
    @JvmField
    val cases = intArrayOf(1, 2, 3)
}
