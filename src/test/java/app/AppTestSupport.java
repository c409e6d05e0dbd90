package app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.App;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import com.tonyodev.fetch2.Fetch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Starts the app as a user would and drives its main looper; shared by the job tests. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static MainActivity startMain() {
        // setup() runs create, start, resume and the first layout, so the tabs exist before idle.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work such as fragment transactions, so the first tab is ready on return.
        idle();
        return activity;
    }

    public static void selectTab(MainActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // getTabAt returns null past the last tab, so an out-of-range position throws here.
        tabs.getTabAt(position).select();
        idle();
    }

    /** Clears the app's statics that outlive a test, closes the shared downloader and grants storage access. */
    public static void resetApp() {
        // App's statics survive between tests in one JVM. Each test therefore starts with ads
        // enabled and no elapsed ad time.
        App.isAdDisabled = false;
        App.adElapsedMillis = 0;
        App.isInitialized = false;
        // The default Fetch instance is a singleton shared across tests.
        Fetch.Impl.getDefaultInstance().close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Selects a tab and waits until its list shows {@code count} items, laid out. */
    public static RecyclerView showList(MainActivity activity, int tab, int listId, int count) throws InterruptedException {
        selectTab(activity, tab);
        RecyclerView view = activity.findViewById(listId);
        // isShown needs the list attached and visible, not just created.
        idleUntil(() -> view.isShown() && view.getAdapter() != null && view.getAdapter().getItemCount() == count);
        // RecyclerView creates item views only when laid out. A 1080 x 1920 layout gives room for
        // the lists the tests read through getChildAt.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds, for work that finishes on background threads. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Waits at most 10 s: each round sleeps 20 ms for background threads and then drains the
        // main looper, about 500 rounds in all.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            idle();
        }
    }
}
