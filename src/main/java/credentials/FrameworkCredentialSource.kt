/*
 * Adapts the androidx credential provider contract onto the platform
 * android.credentials.CredentialManager. Get, create and clear each convert the androidx request
 * into its platform form and call the manager with the caller's cancellation signal and executor.
 * Each passes an OutcomeReceiver that translates the platform result back into androidx types.
 * Platform errors are reduced to the matching androidx Unknown exception carrying only the
 * message. The manager is looked up once at construction; below API 34 it stays null and the
 * provider reports itself unavailable.
 */
package credentials

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreateCustomCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.ClearCredentialUnknownException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import java.util.concurrent.Executor

/**
 * Credential provider backed by the platform CredentialManager (API 34 and later); unavailable
 * where the platform has none.
 */
class FrameworkCredentialSource(context: Context) : CredentialProvider {
    /**
     * Null below API 34, where the platform class does not exist, and also null if the system
     * service lookup returns none.
     */
    private val manager: android.credentials.CredentialManager? =
        if (Build.VERSION.SDK_INT >= 34) {
            context.getSystemService(android.credentials.CredentialManager::class.java)
        } else null

    /**
     * Callers should check this before the on* methods, which dereference the manager with !! and
     * would throw NullPointerException when it is null.
     */
    override fun isAvailableOnDevice(): Boolean = manager != null

    @RequiresApi(34)
    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val builder = android.credentials.GetCredentialRequest.Builder(Bundle())
        // Each androidx option becomes one platform option with the same type, request data,
        // candidate query data, system-provider flag and allowed providers, added in the original
        // order.
        for (option in request.credentialOptions) {
            builder.addCredentialOption(
                android.credentials.CredentialOption.Builder(option.type, option.requestData, option.candidateQueryData)
                    .setIsSystemProviderRequired(option.isSystemProviderRequired)
                    .setAllowedProviders(option.allowedProviders)
                    .build()
            )
        }
        request.origin?.let { builder.setOrigin(it) }
        manager!!.getCredential(context, builder.build(), cancellationSignal, executor,
            object : OutcomeReceiver<android.credentials.GetCredentialResponse, android.credentials.GetCredentialException> {
                override fun onResult(response: android.credentials.GetCredentialResponse) {
                    // Whatever credential the platform returns is wrapped as a CustomCredential
                    // built from its type and data Bundle.
                    val credential = response.credential
                    callback.onResult(GetCredentialResponse(CustomCredential(credential.type, credential.data)))
                }

                override fun onError(error: android.credentials.GetCredentialException) {
                    // The platform error type is dropped; only its message survives in a
                    // GetCredentialUnknownException.
                    callback.onError(GetCredentialUnknownException(error.message))
                }
            })
    }

    @RequiresApi(34)
    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        // Type, credential data and candidate query data pass through unchanged, together with the
        // system-provider flag.
        val platformRequest = android.credentials.CreateCredentialRequest.Builder(
            request.type, request.credentialData, request.candidateQueryData
        ).setIsSystemProviderRequired(request.isSystemProviderRequired).build()
        manager!!.createCredential(context, platformRequest, cancellationSignal, executor,
            object : OutcomeReceiver<android.credentials.CreateCredentialResponse, android.credentials.CreateCredentialException> {
                override fun onResult(response: android.credentials.CreateCredentialResponse) {
                    // The response type is taken from the request, because only the data Bundle
                    // comes back from the platform.
                    callback.onResult(CreateCustomCredentialResponse(request.type, response.data))
                }

                override fun onError(error: android.credentials.CreateCredentialException) {
                    // As with get, every platform failure becomes an Unknown exception carrying
                    // just the message.
                    callback.onError(CreateCredentialUnknownException(error.message))
                }
            })
    }

    @RequiresApi(34)
    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        manager!!.clearCredentialState(android.credentials.ClearCredentialStateRequest(Bundle()), cancellationSignal, executor,
            object : OutcomeReceiver<Void, android.credentials.ClearCredentialStateException> {
                // The platform result is Void, so null is forwarded as the success value.
                override fun onResult(response: Void?) {
                    callback.onResult(response)
                }

                override fun onError(error: android.credentials.ClearCredentialStateException) {
                    callback.onError(ClearCredentialUnknownException(error.message))
                }
            })
    }
}
