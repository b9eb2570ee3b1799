package webresult

/** The page's "InitializationHandler" script interface. */
class InitializationHandler
