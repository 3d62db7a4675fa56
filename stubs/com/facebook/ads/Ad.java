// Stand-in for Facebook Audience Network: any ad.
package com.facebook.ads;

/**
 * Declares no methods here; the SDK's Ad declares loadAd and destroy.
 */
public interface Ad {
    /** How long a simulated ad load takes, in milliseconds. */
    int LOAD_DELAY_MS = 1000;
}
