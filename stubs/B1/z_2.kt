// Stand-in for JW Player's advertising config base (no artifact served): the ad client that the configs and their builders share.
package B1

open class z_2 {
    /** The ad client: 1 VAST, 2 IMA, 3 IMA DAI. */
    @JvmField
    var b: Int = 0

    constructor(kind: Int)

    constructor(builder: z_2) {
        b = builder.b
    }

    var client: Int
        get() = b
        set(value) {
            b = value
        }

    /** Builds the config this builder describes; a built config is itself. */
    open fun a(): z_2? = this
}
