package webresult

import java.util.concurrent.CopyOnWriteArrayList

/** The page's "WebResultHandler" script interface; passes results on to [listeners]. */
class WebResultHandler {
    @JvmField
    val listeners = CopyOnWriteArrayList<Any>()
}
