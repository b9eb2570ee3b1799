package netcall

import retrofit2.Call

/**
 * A call whose callbacks run on another executor; it forwards everything to [delegate] (the
 * network call), which is also what is asked whether the call was canceled.
 */
class CallbackCall<T>(@JvmField val delegate: Call<T>) : Call<T> by delegate
