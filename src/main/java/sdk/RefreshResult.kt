package sdk

/** What a token refresh call returned; zero or null where the answer left a field out. */
class RefreshResult {
    @JvmField
    var token: String? = null

    @JvmField
    var dataAccessTokenExpirationTime = 0

    @JvmField
    var dataAccessExpires = 0

    @JvmField
    var dataAccessExpiration: Long? = null

    @JvmField
    var graphDomain: String? = null
}
