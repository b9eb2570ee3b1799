package W4

// A factory whose a() builds its object from its provided dependencies (AppStateStore).
interface g_2 {
    fun a(): Any
}
