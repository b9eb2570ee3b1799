package app.core

import netcall.CallbackCall

/** The network callback of a [CallbackCall]: results are handed on with [call] as their call. */
class ForwardingCallback(@JvmField val call: CallbackCall<*>)
