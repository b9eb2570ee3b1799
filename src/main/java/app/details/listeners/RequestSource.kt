package app.details.listeners

/** Where a [RequestBuilder]'s request comes from (AppHelpers.newBuilder). */
interface RequestSource
