package app.usb.details;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.App;

import app.beltera.model.usb.UsbData;
import app.util.NetworkUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click action for a USB list item, deciding between showing an interstitial ad and opening the
 * details screen for the tapped item.
 */
public final class InterstitialShowAction extends Lambda<Unit> implements Function1<UsbData, Unit> {
	public final UsbDetailsFragment.AdapterFactory owner;

	public InterstitialShowAction(UsbDetailsFragment.AdapterFactory owner) {
		super(1);
		this.owner = owner;
	}

	@Override
	public Unit invoke(UsbData it) {
		Context context = owner.fragment.requireContext();
		// 240000 ms = 4 minutes
		if (NetworkUtils.isConnected(context) && !App.isAdDisabled && App.adElapsedMillis > 240000L) {
			// The first qualifying tap starts loading an ad, sets isInitialized and opens the
			// details; a later tap shows the ad once it has loaded.
			if (App.isInitialized) {
				UsbDetailsFragment fragment = owner.fragment;
				InterstitialAd ad = fragment.interstitialAd;
				if (ad == null) {
					fragment.openDetails(it);
				} else {
					// The callback carries this tap's item, so dismissing the ad opens its details.
					ad.setFullScreenContentCallback(new AdContentCallback(fragment, it));
					ad.show(fragment.requireActivity());
					// The ad is cleared after show so one loaded ad is shown at most once; with no
					// ad, the next tap opens details directly.
					fragment.interstitialAd = null;
				}
			} else {
				UsbDetailsFragment fragment = owner.fragment;
				if (!fragment.adLoading) {
					InterstitialAd.load(fragment.requireActivity(), "ca-app-pub-0000000000000000/0000000000", fragment.adRequest, new AdLoadCallback(fragment));
					// Load is asynchronous, so this reads whatever ad an earlier load stored, not
					// the one just requested.
					InterstitialAd ad = fragment.interstitialAd;
					if (ad != null) {
						ad.setFullScreenContentCallback(new AdContentCallback(fragment, it));
					}
					// Set after the load call so a second tap before the callback does not start
					// another load.
					fragment.adLoading = true;
				}
				App.isInitialized = true;
				owner.fragment.openDetails(it);
			}
		} else {
			owner.fragment.openDetails(it);
		}
		return Unit.INSTANCE;
	}
}
