package T6

// Holder whose b is read by its users: the module of AppStateStore's a() factory (b: E8.b_2) and
// the Taboola request info passed on to tblnative.g_2.a.
class d_2(@JvmField val b: Any?)
