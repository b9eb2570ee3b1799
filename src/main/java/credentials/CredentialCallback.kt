/*
 * Bridges a Credential Manager callback into a suspended coroutine: the single continuation is
 * resumed with the response on success or with the exception on error.
 */
package credentials

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes [continuation] with the credential response, or with the error. */
class CredentialCallback(private val continuation: CancellableContinuation<Any>) :
    CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
    override fun onResult(result: GetCredentialResponse) {
        // Skipped once the coroutine is no longer active (cancelled or already resumed), so a late
        // result is dropped instead of resuming twice.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onError(e: GetCredentialException) {
        if (continuation.isActive) {
            continuation.resumeWithException(e)
        }
    }
}
