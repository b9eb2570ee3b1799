package V4

// Third dependency of m_2.
open class F
