package app.pooling

import android.view.View
import androidx.annotation.IdRes
import androidx.customview.poolingcontainer.R
import coroutines.CoroutineFactory
import sequences.DescendantIterator
import views.DescendantSequence

/**
 * Provides the tag keys that associate each View with pooling container state.
 */
object PoolingContainers {

    /**
     * The tag that is used to mark whether a view belongs to a pooling container or not.
     */
    @IdRes
    @JvmField
    public val isPoolingContainerTag: Int = R.id.is_pooling_container_tag

    /**
     * The tag under which each view keeps its listener holder.
     */
    @IdRes
    @JvmField
    val poolingContainerListenerHolderTag: Int =
        R.id.pooling_container_listener_holder_tag

    /**
     * Walks the view and its descendants, gives each one a listener holder if it has none yet and
     * releases the listeners registered in it.
     */
    @JvmStatic
    fun markPoolingDescendants(view: View) {
        val descendants = DescendantIterator()
        descendants.nextStep = CoroutineFactory.create(DescendantSequence(view, null), descendants, descendants)
        while (descendants.hasNext()) {
            // Each element is cast to View, so anything else in the sequence throws here.
            val descendant = descendants.next() as View
            val tagKey = poolingContainerListenerHolderTag
            // The holder is stored on the view the first time it is visited, so a later walk finds
            // and reuses that same instance.
            var listenerHolder = descendant.getTag(tagKey) as ListenerHolder?
            if (listenerHolder == null) {
                listenerHolder = ListenerHolder()
                descendant.setTag(tagKey, listenerHolder)
            }
            val listeners = listenerHolder.listeners
            val lastIndex = listeners.lastIndex
            // lastIndex is -1 for an empty list, so views with no registered listeners pass
            // untouched; any stored entry ends the walk with a ClassCastException.
            if (-1 < lastIndex) {
                // No listener type is left in this build, so any stored entry fails its cast.
                listeners[lastIndex]!!.javaClass
                throw ClassCastException()
            }
        }
    }


}
