/*
 * Maps two change flags to exactly one state. The first ref wins, so a master-data change hides a
 * content change, and two false flags give NoChange.
 */
package app.home2

import app.home.HomeStateHandler
import states.Refreshed as ContentChanged
import states.RetryableError as MasterDataChanged
import states.NoArticles as NoChange
import kotlin.jvm.internal.Ref

suspend internal fun dispatchConnectionStatus(
    holder: Ref.BooleanRef,
    notifier: HomeStateHandler,
    holder2: Ref.BooleanRef,
) {
    if (holder.element) {
        notifier.invoke(MasterDataChanged)
    } else if (holder2.element) {
        notifier.invoke(ContentChanged)
    } else {
        notifier.invoke(NoChange)
    }
}
