package app.ui.main.menu;

import static app.AppTestSupport.idle;
import static app.AppTestSupport.selectTab;
import static app.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.info.dialog.InfoDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    @Test
    public void shareAndRateFireTheirIntents() {
        MainActivity activity = startMain();
        selectTab(activity, 3);
        // Tab index 3 must attach a MenuFragment under the tag "MENU".
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MENU") instanceof MenuFragment);
        assertTrue(activity.findViewById(R.id.share_app).isShown());

        activity.findViewById(R.id.share_app).performClick();
        // getNextStartedActivity removes the intent it returns, so the rate check below reads only
        // the intent its own click started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // createChooser stores the wrapped intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));

        activity.findViewById(R.id.rate_app).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyAndLicencesOpenInfoDialogThatCloses() {
        MainActivity activity = startMain();
        selectTab(activity, 3);
        openAndClose(activity, R.id.privacy_policy, "Privacy Policy", activity.getString(R.string.privacy_policy_url));
        openAndClose(activity, R.id.licenses, "Licenses", "file:///android_asset/licenses.html");
    }

    private static void openAndClose(MainActivity activity, int item, String title, String url) {
        activity.findViewById(item).performClick();
        // The dialog fragment is added by a transaction that completes only once the main looper
        // runs.
        idle();
        InfoDialogFragment info = (InfoDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InfoDialog");
        Dialog dialog = info.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.dialog_title_tv)).getText().toString());
        // Robolectric's WebView shadow records the last loaded URL instead of rendering the page.
        assertEquals(url, shadowOf((WebView) dialog.findViewById(R.id.dialog_webview)).getLastLoadedUrl());
        dialog.findViewById(R.id.dialog_btn_close).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The tag lookup must return null after closing, so the fragment is removed, not only
        // hidden.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("InfoDialog"));
    }
}
