package app.versions

/** A library name and its version, as registered with the Firebase components. */
data class LibraryVersion(val libraryName: String?, val version: String?)
