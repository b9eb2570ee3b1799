// Stand-in for Google Mobile Ads' AdRequest (the SDK is not served): called members only.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
