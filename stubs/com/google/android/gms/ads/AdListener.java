// Stand-in for the Google Mobile Ads SDK (not rebuilt): the callbacks the app overrides.
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdClosed, onAdFailedToLoad and others.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
