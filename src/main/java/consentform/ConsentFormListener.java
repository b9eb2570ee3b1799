package consentform;

/**
 * Callback for consent form load failures.
 */
public interface ConsentFormListener {

    /**
     * Called when the consent form fails to load.
     */
    void onConsentFormLoadFailure(ConsentFormError consentError);
}
