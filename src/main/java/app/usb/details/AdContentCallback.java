package app.usb.details;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.beltera.model.usb.UsbData;

/**
 * Opens the details for the tapped item once the ad is dismissed, or at once if the ad fails to
 * show.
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
		this.fragment.openDetails(this.usbData);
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
