package V4

// Fourth dependency of m_2.
open class h0_2
