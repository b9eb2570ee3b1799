/*
 * Listens for the SMS Retriever broadcast and, on a successful retrieval, hands the consent intent
 * from its extras to the consent handler; other actions and statuses are ignored.
 */
package com.bradano.signup.sms;

import checks.Checks;

import consent.ConsentHandlerImpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import callbacks.ConsentHandler;

/**
 * BroadcastReceiver to wait for SMS messages.
 */
public final class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Must be set from outside before broadcasts arrive; while null, a successful retrieval is
     * read but not delivered.
     */
    public ConsentHandler consentHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        Checks.checkParam(context, "context");
        Checks.checkParam(intent, "intent");
        try {
            if (Checks.isEqual(intent.getAction(), SmsRetriever.SMS_RETRIEVED_ACTION)) {
                Bundle extras = intent.getExtras();
                Checks.requireNonNull(extras);

                // Read the retrieval status.
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                // A missing status gives a null code, so the method returns without acting.
                Integer statusCode = status != null ? status.getStatusCode() : null;
                if (statusCode == null) return;
                if (statusCode == CommonStatusCodes.SUCCESS) {
                    // Pass the consent intent on to the handler.
                    final Intent extraIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    // The handler is cast to ConsentHandlerImpl, so it must be that type to
                    // receive the intent.
                    if (consentHandler != null) {
                        ((ConsentHandlerImpl) consentHandler).onConsentIntent(extraIntent);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure inside the try, such as a failed cast, is printed here, and the
            // broadcast is dropped.
            e.printStackTrace();
        }
    }
}
