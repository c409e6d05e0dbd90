/*
 * Robolectric tests that drive the main activity through its tabs, permission callback, options
 * menu, back button and banner-ad timer, and check the fragments, views, toasts, intents and
 * static App fields that each step leaves. Tests that need feed pages start FeedServer on
 * stubs/feeds and stop it in a finally block, so a failed assertion does not leave it running.
 */
package com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui;

import static app.AppTestSupport.selectTab;
import static app.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.App;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import feedserver.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsShowTheirPagesAndPermissionResultMovesPanel() throws Exception {
        FeedServer.start(new File("stubs/feeds"));
        try {
            MainActivity activity = startMain();
            String[] tags = {"OTG", "USB", "APPS", "MENU"};
            Fragment previous = activity.getSupportFragmentManager().findFragmentByTag("OTG");
            // The order 1, 2, 3, 0 visits every page and ends on OTG again, so the first page is
            // checked both hidden and shown again. Each pass also checks that the view model's
            // messages value is the fragment now on screen.
            for (int i : new int[]{1, 2, 3, 0}) {
                selectTab(activity, i);
                Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(tags[i]);
                assertEquals(R.id.main_container, shown.getId());
                assertTrue(shown.isVisible());
                // The old page must be hidden rather than removed. previous starts as OTG and
                // moves to the shown page at the end of each pass.
                assertTrue(previous.isHidden());
                assertSame(shown, activity.getViewModel().messages.getValue());
                if (i == 1) {
                    View panel = activity.findViewById(R.id.usb_permission_layout);
                    String[] perms = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // With request code 1001, a denial leaves the permission panel visible and a
                    // later grant sets it to GONE, so one panel view covers both branches.
                    activity.onRequestPermissionsResult(1001, perms, new int[]{PackageManager.PERMISSION_DENIED});
                    assertEquals(View.VISIBLE, panel.getVisibility());
                    activity.onRequestPermissionsResult(1001, perms, new int[]{PackageManager.PERMISSION_GRANTED});
                    assertEquals(View.GONE, panel.getVisibility());
                }
                previous = shown;
            }
        } finally {
            FeedServer.stop();
        }
    }

    @Test
    public void optionsMenuItemsFireTheirIntents() {
        MainActivity activity = startMain();
        shadowOf(activity).clickMenuItem(R.id.action_more_apps);
        // Only the prefix of the more-apps URI is checked. getNextStartedActivity takes started
        // intents in order, so each check reads the intent from the click just before it.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share is wrapped in a chooser, so the ACTION_SEND intent is read from its EXTRA_INTENT
        // extra.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void secondBackWithinWindowExits() throws InterruptedException {
        MainActivity activity = startMain();
        activity.onBackPressed();
        assertEquals("Click back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        Thread.sleep(2600); // the window is measured on the wall clock, which the looper does not move
        // After the sleep, this press falls outside the first window, so it only warns again. The
        // third press comes right after it, falls inside the new window and finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerAfterThreeMinutesOnlyInForeground() {
        // Android runs the manifest's provider at process start; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // App's static fields are set to known values before any activity runs.
        App.isInBackground = false;
        App.adElapsedMillis = 0;
        MainActivity background = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().get();
        // After 180 s of looper time in the background, the flag is set and the counter is at
        // least 179_000 ms, yet no ad view exists.
        idleSeconds(180);
        assertTrue(App.isInBackground);
        assertNull(background.getAdView());
        assertTrue(App.adElapsedMillis >= 179_000);

        MainActivity activity = startMain();
        assertFalse(App.isInBackground);
        // 179 s in the foreground is one second short, so there is no ad yet. The next second adds
        // the ad as the first child of ad_view_container. 359_000 is 179_000 plus the 180 s idled
        // here.
        idleSeconds(179);
        assertNull(activity.getAdView());
        idleSeconds(1);
        ViewGroup container = activity.findViewById(R.id.ad_view_container);
        assertSame(activity.getAdView(), container.getChildAt(0));
        assertTrue(App.adElapsedMillis >= 359_000);
    }

    /**
     * Advances the paused main looper's clock and runs the tasks that fall due; the wall clock
     * does not move.
     */
    private static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
