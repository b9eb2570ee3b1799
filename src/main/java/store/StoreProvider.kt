package store

import inject.Provider

/** Provider of the [FileStore]. */
interface StoreProvider : Provider
