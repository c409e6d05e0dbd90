/*
 * Checks the USB devices tab, index 1, against a local feed server. The list must show the feed's
 * devices with the permission panel hidden. A missing or unparseable feed must keep showing
 * devices stored by an earlier success. Destroying the activity must destroy the embedded player's
 * WebView. A denied storage permission must show the permission panel with an empty list. A tapped
 * device must open UsbDetailsActivity with its data, and a fake interstitial fed to AdLoadCallback
 * must open the tapped device's details once dismissed.
 */
package app.usb.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.App;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.MainActivity;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.UsbDetailsActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import app.AppTestSupport;
import app.beltera.model.usb.UsbData;
import feedserver.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class UsbDetailsFragmentTest {
    /**
     * Served as an empty feed directory; one test later writes a bad usbdevices.txt into it.
     */
    @Rule public TemporaryFolder empty = new TemporaryFolder();
    private MainActivity activity;

    @Before
    public void reset() {
        AppTestSupport.resetApp();
    }

    @After
    public void stop() {
        FeedServer.stop();
    }

    /**
     * Starts the server, launches a fresh MainActivity and waits until the USB list shows count
     * items.
     */
    private RecyclerView openUsbTab(File feeds, int count) throws Exception {
        FeedServer.start(feeds);
        activity = AppTestSupport.startMain();
        return AppTestSupport.showList(activity, 1, R.id.usb_recycler, count);
    }

    private static String model(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.item_usb_model_tv)).getText().toString();
    }

    @Test
    public void listsFeedDevices() throws Exception {
        RecyclerView list = openUsbTab(new File("stubs/feeds"), 2);
        assertEquals("Sample OTG Cable", model(list, 0));
        // resetApp granted the storage permission, so the permission panel must stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.usb_permission_layout).getVisibility());
    }

    @Test
    public void failingFeedListsDevicesStoredByEarlierSuccess() throws Exception {
        openUsbTab(new File("stubs/feeds"), 2);
        FeedServer.stop();
        // The second run's server has no feed files, so the devices must come from what the first
        // run stored.
        RecyclerView list = openUsbTab(empty.getRoot(), 2);
        assertEquals("Sample Card Reader", model(list, 1));
        FeedServer.stop();
        // An HTML error page as the feed body must not replace the stored list.
        Files.writeString(empty.newFile("usbdevices.txt").toPath(), "<html>502 Bad Gateway</html>");
        list = openUsbTab(empty.getRoot(), 2);
        assertEquals("Sample Card Reader", model(list, 1));
    }

    @Test
    public void leavingTheAppReleasesThePlayer() throws Exception {
        FeedServer.start(new File("stubs/feeds"));
        // Keeps the controller so the test can destroy the activity itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.showList(controller.get(), 1, R.id.usb_recycler, 2);
        ViewGroup player = controller.get().findViewById(R.id.youTubePlayerView);
        // Reaches the WebView two levels below the player view.
        WebView web = (WebView) ((ViewGroup) player.getChildAt(0)).getChildAt(0);
        controller.pause().stop().destroy();
        // Destroying the activity must reach the player and destroy its WebView.
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    @Test
    public void deniedPermissionShowsPanel() throws Exception {
        // Replaces the grant made by resetApp, for this test only.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Count 0: with the permission denied, no devices are listed.
        openUsbTab(new File("stubs/feeds"), 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.usb_permission_layout).getVisibility());
    }

    @Test
    public void tapOpensDetailsAndLoadedAdOpensThemOnDismiss() throws Exception {
        RecyclerView list = openUsbTab(new File("stubs/feeds"), 2);
        // Puts the ad clock at 240001 ms, just over four minutes, before the first tap; that tap
        // must still start UsbDetailsActivity.
        App.adElapsedMillis = 240001;
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UsbDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // Launching with the recorded intent checks that its USB_DATA JSON decodes to the tapped
        // device, item 1.
        UsbDetailsActivity details = Robolectric.buildActivity(UsbDetailsActivity.class, intent).setup().get();
        assertEquals("Sample Card Reader",
                ((TextView) details.findViewById(R.id.usb_details_model_tv)).getText().toString());
        // Idling lets work posted by the tap finish before the fragment is looked up.
        AppTestSupport.idle();
        UsbDetailsFragment usb = (UsbDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("USB");
        // A one-element array, so the anonymous ad can store the callback it is given and use it
        // later in show.
        FullScreenContentCallback[] shown = new FullScreenContentCallback[1];
        // The fake interstitial's show fires the shown and dismissed callbacks at once. shown[0]
        // is only set if the fragment calls setFullScreenContentCallback before show.
        new AdLoadCallback(usb).onAdLoaded(new InterstitialAd() {
            public void show(Activity activity) {
                shown[0].onAdShowedFullScreenContent();
                shown[0].onAdDismissedFullScreenContent();
            }

            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                shown[0] = callback;
            }
        });
        // With an ad loaded, the tap must go through the ad, and the ad's dismissal must start the
        // details for item 0.
        list.getChildAt(0).performClick();
        // Decodes the started intent's extra the same way UsbDetailsActivity does and checks the
        // model.
        assertEquals("Sample OTG Cable", new Gson().fromJson(
                shadowOf(activity).getNextStartedActivity().getStringExtra("USB_DATA"), UsbData.class).getModel());
    }
}
