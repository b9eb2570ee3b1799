package W4

// A factory that builds its instance from providers.
interface g_2 {
    fun a(): Any
}
