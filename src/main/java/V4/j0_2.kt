package V4

// The object a MiscDispatcher factory builds from its two provided dependencies.
class j0_2(@JvmField val a: q, @JvmField val b: k0_2)
