package identity

// The profile keys that identify a user (e.g. Identity, Email).
class IdentitySet(@JvmField val identities: Array<String>) {
    override fun toString(): String = identities.joinToString(",")
}
