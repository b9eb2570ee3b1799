/*
 * Builds a LibraryVersion when the component is created: the Context comes from the Firebase
 * container and is passed to the extractor held in versionSource.
 */
package app.firebase

import android.content.Context
import app.versions.LibraryVersion
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.platforminfo.LibraryVersionComponent

/** Gives the library [name] with the version that [versionSource] reads from the app's context. */
class ContextValueFactory(
    private val name: String?,
    private val versionSource: Any?,
    private val kind: Int
) : ComponentFactory<LibraryVersion> {
    @Suppress("UNCHECKED_CAST")
    override fun create(container: ComponentContainer): LibraryVersion {
        val context = container.get(Context::class.java)
        // If versionSource is not an extractor, the safe cast gives null and the version stays
        // null.
        val extractor = versionSource as? LibraryVersionComponent.VersionExtractor<Context>
        return LibraryVersion(name, extractor?.extract(context))
    }
}
