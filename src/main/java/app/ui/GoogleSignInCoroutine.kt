/*
 * Asks CredentialManager for a credential and passes a Google ID token credential to onResult, or
 * null for non-custom credentials and for request errors. A NoCredentialException instead opens
 * the system add-account screen through onFallback, and onResult is not called. run suspends, so
 * it must be called from a coroutine.
 */
package app.ui

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException

import app.citizen.connect.CallbackDispatcher

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.bradano.signup.activities.SignUpActivity

class GoogleSignInCoroutine(
    private val credentialManager: CredentialManager,
    private val activity: SignUpActivity,
    private val request: GetCredentialRequest,
    private val onResult: CallbackDispatcher,
    private val onFallback: ActivityResultLauncher<Intent>?
) {
    suspend fun run() {
        try {
            val result = credentialManager.getCredential(activity, request)
            // A CustomCredential of any other type returns without calling onResult.
            when (val credential = result.credential) {
                is CustomCredential -> {
                    if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                        val bundle = credential.data
                        val google = GoogleIdTokenCredential.createFrom(bundle)
                        onResult(google)
                    }
                }
                else -> onResult(null)
            }
        } catch (e: NoCredentialException) {
            fallback()
        } catch (e: GetCredentialException) {
            e.printStackTrace()
            onResult(null)
        }
    }

    // No account on the device: open the system screen for adding a Google account
    private fun fallback() {
        // With a null launcher the fallback does nothing.
        onFallback?.let {
            val intent = Intent(android.provider.Settings.ACTION_ADD_ACCOUNT)
            // Limits the add-account screen to the Google account type.
            intent.putExtra(android.provider.Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google"))
            it.launch(intent)
        }
    }
}
