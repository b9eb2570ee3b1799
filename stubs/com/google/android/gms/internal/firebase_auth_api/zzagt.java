// Stand-in for firebase-auth (not served): the reCAPTCHA config answer; zza() is its site key path.
package com.google.android.gms.internal.firebase_auth_api;

public class zzagt {
    private final String siteKeyPath;

    public zzagt(String siteKeyPath) {
        this.siteKeyPath = siteKeyPath;
    }

    public String zza() {
        return siteKeyPath;
    }
}
