package app.provider

/** Hands out an instance; a wrapper may reject a null one. */
interface InstanceProvider {
    fun provide(): Any?
}
