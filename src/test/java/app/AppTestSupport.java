package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Starts the app as a user would and drives its main looper; shared by the job tests. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void selectTab(MainActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds, for work that finishes on background threads. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            idle();
        }
    }
}
