package values

/** Holds one value. */
class ValueHolder(val value: Any?)
