package compat

/** Holds the object that does the work ([impl]) behind a compat wrapper. */
class ContentWrapper(@JvmField val impl: Any?)
