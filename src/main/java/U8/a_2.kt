package U8

// Samsung Galaxy Store install referrer client: a = state (2 connected, 3 closed), b = context,
// c = the service, d = the service connection.
class a_2(@JvmField var b: Any?) {
    @JvmField
    var a = 0

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null
}
