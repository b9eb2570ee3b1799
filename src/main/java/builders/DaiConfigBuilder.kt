// Stand-in for JW Player's IMA DAI config builder (no artifact served); called members only.
package builders

import B1.z_2
import com.jwplayer.api.a.a.a.c_2

class DaiConfigBuilder(kind: Int) : z_2(kind) {
    var imaDaiSettings: Any? = null
    var imaSdkSettings: Any? = null

    init {
        client = 3
    }

    override fun a(): z_2? = c_2(this)
}
