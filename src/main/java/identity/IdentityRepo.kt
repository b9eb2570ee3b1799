package identity

// Which profile keys count as identities.
interface IdentityRepo {
    fun getIdentitySet(): IdentitySet

    fun hasIdentity(key: String): Boolean
}
