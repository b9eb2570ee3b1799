package app.load

/** Told when a [LoadJob] completes or is cancelled. */
interface JobListener
