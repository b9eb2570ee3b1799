package H2

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

// A disk cache write lock: a = the lock, b = how many threads want it.
class b_2 {
    @JvmField
    val a: Lock = ReentrantLock()

    @JvmField
    var b = 0
}
