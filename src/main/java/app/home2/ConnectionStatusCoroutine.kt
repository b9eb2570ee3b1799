package app.home2

import app.home.HomeStateHandler
import states.ContentChanged
import states.MasterDataChanged
import states.NoChange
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
