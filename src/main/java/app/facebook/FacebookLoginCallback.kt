/*
 * Completes the sign-in SignUpFragment shares with Google through an asynchronous Graph "me"
 * request for id, name and email, whose callback builds the credential and hands it to
 * CallbackDispatcher kind 2, while a cancel does nothing at all.
 */
package app.facebook

import android.os.Bundle
import app.citizen.connect.CallbackDispatcher
import app.error.SignUpFragment
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential as AuthData

/**
 * Facebook login result: the profile (email, name, picture) goes to the same social sign-in as
 * Google's (CallbackDispatcher kind 2); an error goes there as null.
 */
class FacebookLoginCallback(private val fragment: SignUpFragment) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        val token = result.accessToken
        val request = GraphRequest.newMeRequest(token) { profile, _ ->
            val authData = profile?.let {
                AuthData(
                    it.optString("email"), token.token, it.optString("name"), null, null,
                    null, null
                )
            }
            CallbackDispatcher(fragment, 2).invoke(authData)
        }
        val parameters = Bundle()
        parameters.putString("fields", "id,name,email")
        request.parameters = parameters
        request.executeAsync()
    }

    override fun onCancel() {
    }

    override fun onError(error: FacebookException) {
        CallbackDispatcher(fragment, 2).invoke(null)
    }
}
