// Stand-in for Facebook Audience Network: why an ad failed.
package com.facebook.ads;

/**
 * Carries no code or message, unlike the SDK's AdError.
 */
public class AdError {
}
