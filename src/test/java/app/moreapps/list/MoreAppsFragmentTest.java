package app.moreapps.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.App;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.AppTestSupport;
import feedserver.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsFragmentTest {
    /**
     * An empty folder, served as the feed directory, so the apps feed is missing; one test later
     * writes a bad apps.txt into it.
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

    private RecyclerView showTab(int tab, int list, int count) throws Exception {
        return AppTestSupport.showList(activity, tab, list, count);
    }

    /**
     * Starts the server on the given directory, launches a fresh MainActivity and waits until tab
     * index 2 lists two apps.
     */
    private RecyclerView openAppsTab(File feeds) throws Exception {
        FeedServer.start(feeds);
        activity = AppTestSupport.startMain();
        return showTab(2, R.id.more_app_recycler, 2);
    }

    private static String name(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.item_more_app_title_tv)).getText().toString();
    }

    @Test
    public void listsFeedAppsAcrossTabSwitches() throws Exception {
        FeedServer.start(new File("stubs/feeds"));
        activity = AppTestSupport.startMain();
        // Shows the USB tab first, so the next call switches back to the apps tab rather than
        // selecting it again.
        showTab(1, R.id.usb_recycler, 2);
        assertEquals("Sample Flashlight", name(showTab(2, R.id.more_app_recycler, 2), 0));
        showTab(1, R.id.usb_recycler, 2);
        assertEquals("Sample Compass", name(showTab(2, R.id.more_app_recycler, 2), 1));
    }

    @Test
    public void failingFeedListsAppsStoredByEarlierSuccess() throws Exception {
        openAppsTab(new File("stubs/feeds"));
        FeedServer.stop();
        // A second activity, served the empty folder, must still list both apps.
        RecyclerView list = openAppsTab(empty.getRoot());
        assertEquals("Sample Compass", name(list, 1));
        FeedServer.stop();
        // An HTML error page as the feed body must not replace the stored list.
        Files.writeString(empty.newFile("apps.txt").toPath(), "<html>502 Bad Gateway</html>");
        list = openAppsTab(empty.getRoot());
        assertEquals("Sample Compass", name(list, 1));
    }

    @Test
    public void tapOpensStoreListingAfterAdTimeRule() throws Exception {
        RecyclerView list = openAppsTab(new File("stubs/feeds"));
        // Puts the app's ad clock at 180001 ms, just over three minutes, before the tap; the tap
        // must still start the store listing.
        App.adElapsedMillis = 180001;
        list.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.compass",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
