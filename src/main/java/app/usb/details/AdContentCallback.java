package app.usb.details;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.beltera.model.usb.UsbData;

/**
 * Opens the details for the tapped item once the ad is dismissed. A show failure opens nothing, so
 * that tap has no result.
 */
public final class AdContentCallback extends FullScreenContentCallback {
	public final UsbDetailsFragment fragment;
	public final UsbData usbData;

	@Override
	public void onAdDismissedFullScreenContent() {
		this.fragment.openDetails(this.usbData);
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		// A failure to show the ad is ignored.
	}

	@Override
	public void onAdShowedFullScreenContent() {
		// Clears the ad as soon as it is displayed so it cannot be shown a second time.
		this.fragment.interstitialAd = null;
	}


	public AdContentCallback(UsbDetailsFragment fragment, UsbData usbData) {
		this.fragment = fragment;
		this.usbData = usbData;
	}
}
