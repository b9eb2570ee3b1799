/*
 * Pairs a required prerequisiteId with an optional, nullable name.
 */
package app.core

class Prerequisite(
    val name: String?,
    val prerequisiteId: String
)
