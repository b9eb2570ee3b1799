package V4

// First dependency of j0_2.
open class q
