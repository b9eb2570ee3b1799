package store

/** A session over one [FileStore]. */
class FileStoreSession(val store: FileStore)
