package app.result

/** A result, known by [resultKey], handed to each ResultListener. */
class ResultHolder(@JvmField val resultKey: String?)
