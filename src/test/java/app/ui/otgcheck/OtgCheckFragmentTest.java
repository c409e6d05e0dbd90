/*
 * Exercises the OTG check tab of MainActivity under Robolectric. A check shows a loading dialog.
 * After 9 seconds of simulated main-looper time, a result dialog follows whose title and sound
 * depend on whether the package manager reports the android.hardware.usb.host feature. Its buttons
 * close it, and then either release the player or open the store listing. Leaving the activity
 * during the wait must add no new dialog. The tutorial button opens the full-screen player with
 * the YouTube id stored in preferences, or switches to the USB tab when that id is empty.
 */
package app.ui.otgcheck;

import static app.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.FullScreenPlayerActivity;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OtgCheckFragmentTest {

    @Before
    public void setUp() {
        // Every media source reports a 3000 ms length and no preparation delay, so the shadow
        // player can prepare and play the raw sounds.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // videoId is a static field that outlives each test, so it is cleared before every one.
        FullScreenPlayerActivity.videoId = "";
    }

    @Test
    public void checkShowsResultWithSoundAndButtonsWork() {
        MainActivity activity = startMain();
        // With the host feature reported, the check must end in the "WoW!" dialog and the voila
        // sound.
        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.usb.host", true);
        Dialog dialog = check(activity, "WoW!");
        // getMp is read after each check because the second result plays a different sound
        // resource.
        MediaPlayer mp = otg(activity).getMp();
        assertEquals(R.raw.voila, shadowOf(mp).getSourceResId());
        assertTrue(mp.isPlaying());
        find(dialog.getWindow().getDecorView(), "Ok").performClick();
        assertFalse(dialog.isShowing());
        // END means the Ok button released the player, not only paused it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());

        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.usb.host", false);
        // Without the feature, the check ends in the "Opps!" dialog and the sorry sound.
        dialog = check(activity, "Opps!");
        mp = otg(activity).getMp();
        assertEquals(R.raw.sorry, shadowOf(mp).getSourceResId());
        assertTrue(mp.isPlaying());
        find(dialog.getWindow().getDecorView(), "Rate this app").performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void leavingDuringCheckShowsNoResult() {
        // Built directly instead of with startMain, so the test holds the controller and can take
        // the lifecycle down.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.btn_check).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Destroys the activity while the check's delayed result is still pending.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        // The latest dialog is still the loading one, so no result dialog was created after the
        // activity went away.
        assertSame(loading, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tutorialOpensStoredVideoElseUsbTab() {
        MainActivity activity = startMain();
        // Stores a media record whose youtube_id is "abc" under MEDIA_KEY in the "Uci"
        // preferences.
        media(activity, "abc");
        activity.findViewById(R.id.btn_tutorial).performClick();
        assertEquals(FullScreenPlayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tutorial hands the id to the player by setting the static field.
        assertEquals("abc", FullScreenPlayerActivity.videoId);

        media(activity, "");
        activity.findViewById(R.id.btn_tutorial).performClick();
        // Idling lets the tab switch and the USB fragment transaction finish.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty id must select tab index 1 and attach the fragment tagged "USB".
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("USB") != null);
    }

    /**
     * Clicks Check and requires a showing loading dialog. It then advances the looper by 9000 ms,
     * requires that dialog to be gone and a new one to show the given title text, and returns the
     * new dialog.
     */
    private static Dialog check(MainActivity activity, String title) {
        activity.findViewById(R.id.btn_check).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // idleFor advances the paused looper's clock, so delayed callbacks run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertFalse(loading.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), title));
        return dialog;
    }

    private static OtgCheckFragment otg(MainActivity activity) {
        return (OtgCheckFragment) activity.getSupportFragmentManager().findFragmentByTag("OTG");
    }

    /**
     * commit writes synchronously, so the value is stored before the next click; an empty id gives
     * {"youtube_id":""}.
     */
    private static void media(MainActivity activity, String id) {
        activity.getSharedPreferences("Uci", Context.MODE_PRIVATE).edit()
                .putString("MEDIA_KEY", "{\"youtube_id\":\"" + id + "\"}").commit();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; buttons match
     * too since they extend TextView. Returns null when no view in the tree matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
