package androidx.leanback.widget

/** Marker type TypedDelegate implements; no member is called through it. */
interface H_2
