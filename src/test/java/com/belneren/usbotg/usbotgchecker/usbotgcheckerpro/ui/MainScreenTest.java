/*
 * Robolectric test that starts the main activity against the local feed server, prints its shown
 * view tree and renders the decor view to a PNG. It then checks the title, the four tabs and the
 * OTG page.
 */
package com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.AppTestSupport;
import app.ui.otgcheck.OtgCheckFragment;
import feedserver.FeedServer;

/** The app's start: prints the visible view tree and writes target/main-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @Test
    public void startShowsTabsAndOtgCheckPage() throws Exception {
        FeedServer.start(new File("stubs/feeds"));
        try {
            MainActivity activity = AppTestSupport.startMain();
            View root = activity.getWindow().getDecorView();
            print(root, "");
            // The decor view must already be laid out, because createBitmap rejects a zero width
            // or height. The NATIVE graphics mode is what makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            // FileOutputStream fails if the target folder is missing. The quality 100 is ignored
            // for lossless PNG.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            assertEquals("USB OTG Checker", activity.getSupportActionBar().getTitle().toString());
            TabLayout tabs = activity.findViewById(R.id.tabLayout);
            assertEquals(4, tabs.getTabCount());
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("OTG") instanceof OtgCheckFragment);
            assertNotNull(activity.findViewById(R.id.btn_check));
            assertTrue(activity.findViewById(R.id.btn_tutorial).isShown());
        } finally {
            FeedServer.stop();
        }
    }

    private static void print(View view, String indent) {
        // A view that isShown reports false for, including one under an invisible ancestor, is
        // skipped with its whole subtree.
        if (!view.isShown()) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views without an id print no "#name". Each level down indents two more spaces.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
