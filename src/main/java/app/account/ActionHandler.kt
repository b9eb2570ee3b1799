/*
 * Runs one action on its single argument, chosen by the kind given at construction. Kind 0 turns
 * on ArticleStyles.isDebug, kind 1 stores a non-empty string under "device_id", and other kinds
 * only cast; every kind returns Unit.
 */
package app.account

import android.text.TextUtils
import app.core.PreferenceStore
import app.util.ArticleStyles

class ActionHandler(private val kind: Int) : (Any) -> Any {

    operator override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                p1 as Boolean
                ArticleStyles.isDebug = true
            }
            1 -> {
                p1 as String
                if (!TextUtils.isEmpty(p1)) PreferenceStore.instance?.putString(
                        "device_id",
                        p1
                )
            }
            else -> {
                p1 as Boolean
            }
        }
        return Unit
    }
}
