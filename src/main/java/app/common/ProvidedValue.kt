package app.common

/** A value handed out by an [app.provider.InstanceProvider]. */
interface ProvidedValue
