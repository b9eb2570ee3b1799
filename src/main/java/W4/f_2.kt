package W4

// Supplies an instance.
interface f_2 {
    fun a(): Any
}
