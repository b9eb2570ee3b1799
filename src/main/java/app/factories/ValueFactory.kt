package app.factories

import app.versions.LibraryVersion
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

/** A component factory that always gives the same [value]. */
class ValueFactory(private val value: LibraryVersion, private val kind: Int) : ComponentFactory<LibraryVersion> {
    override fun create(container: ComponentContainer): LibraryVersion = value
}
