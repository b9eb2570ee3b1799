package W4

// A provider whose a() gives one dependency of a g_2 factory (AppStateStore's a()).
interface f_2 {
    fun a(): Any?
}
