/*
 * Passes the text of a successful SMS Retriever broadcast to listener. Any other action is
 * ignored, as are missing extras, a status other than SUCCESS, and a missing message.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the message text to listener.
 */
class SmsBroadcastReceiver(private val kind: Int) : BroadcastReceiver() {

    var listener: ((String) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        // If the status is missing, the cast gives null, the SUCCESS comparison fails and nothing
        // is delivered.
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status?
        if (status?.statusCode == CommonStatusCodes.SUCCESS) {
            val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
            // When no listener is set, the message is dropped.
            listener?.invoke(message)
        }
    }
}
