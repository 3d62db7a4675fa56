// Stand-in for the Google Mobile Ads SDK (AdMob): a request, which carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {

    /** How long a simulated ad load takes, in milliseconds. */
    public static final int LOAD_DELAY_MS = 1000;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
