// Stand-in for JW Player's IMA config builder (no artifact served); called members only.
package builders

import B1.z_2
import com.jwplayer.api.a.a.a.b_2
import com.jwplayer.api.a.a.a.e_2

/** [variant] 0 builds an IMA config with an ad break schedule, 1 one with an ad tag. */
class ImaConfigBuilder(val variant: Int) : z_2(variant) {
    var imaSdkSettings: Any? = null
    var schedule: Any? = null

    init {
        client = 2
    }

    override fun a(): z_2? = if (variant == 1) e_2(this) else b_2(this)
}
