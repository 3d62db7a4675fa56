// Stand-in for Facebook Audience Network: why an ad failed.
package com.facebook.ads;

public class AdError {

    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
