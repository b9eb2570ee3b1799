package app.auth

/** The Graph API request that refreshes an access token: its grant type and path. */
interface TokenRefreshInfo {
    fun grantType(): String
    fun graphPath(): String
}
