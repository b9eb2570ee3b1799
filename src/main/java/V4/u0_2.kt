package V4

// Second dependency of m_2.
open class u0_2
