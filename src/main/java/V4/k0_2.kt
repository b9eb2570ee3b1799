package V4

// Second dependency of j0_2.
open class k0_2
