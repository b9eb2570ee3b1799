package androidx.fragment.app

/** Manager handed to AdConfigMapper's kind 22 constructor; no member is called. */
open class h0_2
