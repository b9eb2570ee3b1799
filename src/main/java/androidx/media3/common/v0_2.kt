package androidx.media3.common

/** Not a media3 class: a type ApiUtils implements; no member of it is called. */
interface v0_2
