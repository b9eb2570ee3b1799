package solver

// A solver variable with its strength per level (nine levels).
class Variable {
    @JvmField
    val strengthVector = FloatArray(9)
}
