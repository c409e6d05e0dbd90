/*
 * Sets up process-wide state when the application process starts. It starts the ad timer, which
 * keeps adElapsedMillis current. It registers itself with the process lifecycle to keep the
 * isInBackground flag current. It installs a StrictMode VM policy. It builds a Fetch download
 * configuration that becomes both the shared static instance and the library's default. The public
 * static fields are how other code reads this state, so they hold values only after onCreate has
 * run.
 */
package com.belneren.usbotg.usbotgchecker.usbotgcheckerpro;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.AppUtils;
import app.beltera.config.DeviceUrls;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.PrioritySort;
import com.tonyodev.fetch2.util.FetchDefaults;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2.FetchNotificationManager;
import com.tonyodev.fetch2core.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class App extends Application implements LifecycleObserver {

    /**
     * True between the process-level ON_STOP and the next ON_START, false before the first stop.
     */
    public static boolean isInBackground;
    /**
     * Updated once a second by AdTimer with milliseconds since the timer started.
     */
    public static long adElapsedMillis;
    public static boolean isAdDisabled;
    /**
     * Null until onCreate assigns it.
     */
    public static Fetch fetch;
    public static boolean isInitialized;
    /**
     * Eight minutes at one-second ticks, the same total that AdTimer.onTick subtracts from.
     */
    public final AdTimer adTimer = new AdTimer(8 * 60 * 1000, 1000);

    @Override
    public void onCreate() {
        super.onCreate();
        // Starting here makes elapsed time count from process creation rather than from any
        // screen.
        adTimer.start();

        // The process owner sends ON_START and ON_STOP for the app as a whole, which drive the two
        // handlers at the end of the class.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The policy is installed before detection is enabled, so file URI exposure stays unchecked
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            builder.detectFileUriExposure();

        Context applicationContext = this.getApplicationContext();
        // Allows one concurrent download per configured URL; e.g. three URLs allow three downloads
        // at once.
        int concurrentLimit = DeviceUrls.URLS.length;
        NetworkType globalNetworkType = NetworkType.GLOBAL_OFF;
        Logger logger = FetchDefaults.defaultLogger;
        FetchNotificationManager notifier = FetchDefaults.defaultNotificationManager;

        String namespace = AppUtils.getNamespace(applicationContext);
        com.tonyodev.fetch2core.DefaultStorageResolver storageResolver =
                new com.tonyodev.fetch2core.DefaultStorageResolver(applicationContext, namespace);

        PrioritySort prioritySort = FetchDefaults.defaultPrioritySort;

        if (concurrentLimit < 0) {
            throw new com.tonyodev.fetch2.exception.FetchException("Concurrent limit cannot be less than 0");
        } else {
            // The PARALLEL type lets a single file be fetched in several parts at once.
            com.tonyodev.fetch2.HttpUrlConnectionDownloader downloader = new com.tonyodev.fetch2.HttpUrlConnectionDownloader(Downloader.FileDownloaderType.PARALLEL);
            logger.setEnabled(false);
            // Replace the library's default tag with the app's own
            if (logger instanceof com.tonyodev.fetch2core.FetchLogger) {
                // The tag is renamed only while it still holds the library's default value, so a
                // tag set elsewhere is left alone.
                if (Intrinsics.areEqual(((com.tonyodev.fetch2core.FetchLogger) logger).tag, "fetch2")) {
                    ((com.tonyodev.fetch2core.FetchLogger) logger).tag = "LibGlobalFetchLib";
                }
            }

            // The arguments are positional and must follow the library constructor's order. The
            // namespace passed here is the same text the logger tag was set to.
            com.tonyodev.fetch2.FetchConfiguration fetchConfiguration = new com.tonyodev.fetch2.FetchConfiguration(applicationContext, "LibGlobalFetchLib",
                    concurrentLimit, 2000L, false, downloader, globalNetworkType, logger,
                    true, true, notifier, false, true,
                    storageResolver, null, null, null, prioritySort,
                    null, 300_000L,
                    true, -1, true,
                    null, null);
            fetch = Fetch.Impl.getInstance(fetchConfiguration);
            // Clears every download record kept under this configuration, so each launch starts
            // with an empty queue.
            fetch.removeAll();
            // Later default-instance lookups through Fetch.Impl then use this same configuration.
            Fetch.Impl.setDefaultInstanceConfiguration(fetchConfiguration);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // On real devices the system usually kills the process without calling onTerminate, so
        // this cancel is not something to rely on.
        adTimer.cancel();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onMoveToBackground() {
        isInBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        isInBackground = false;
    }
}
