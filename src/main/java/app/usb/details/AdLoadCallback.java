/*
 * Stores the result of an interstitial ad load on the fragment. A loaded ad replaces its
 * interstitialAd field and a failed load clears it, so a later tap shows an ad only once one has
 * arrived.
 */
package app.usb.details;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
	public final UsbDetailsFragment fragment;

	@Override
	public void onAdLoaded(InterstitialAd interstitialAd) {
		this.fragment.interstitialAd = interstitialAd;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		this.fragment.interstitialAd = null;
	}

	public AdLoadCallback(UsbDetailsFragment fragment) {
		this.fragment = fragment;
	}
}
