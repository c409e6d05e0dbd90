package app.ui.main;

import android.widget.FrameLayout;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Adds a banner to the activity's ad container and loads it; the activity keeps it in adView so
 * its lifecycle reaches the banner.
 */
public final class BannerAdLoader implements Runnable {
    public final MainActivity activity;

    public BannerAdLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // This adds a view, so run must be called on the main thread.
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // The size and the unit id are both set before loadAd, which needs them.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        ((FrameLayout) activity.findViewById(R.id.ad_view_container)).addView(adView);
        // The banner is handed to the activity before loading starts, so the activity already
        // holds it while a load is pending.
        activity.setAdView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
