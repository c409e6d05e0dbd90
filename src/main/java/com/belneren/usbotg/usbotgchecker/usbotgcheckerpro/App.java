package com.belneren.usbotg.usbotgchecker.usbotgcheckerpro;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.beltera.AppUtils;
import app.beltera.config.DeviceUrls;
import fetch.core.d_2;
import fetch.core.m_2;
import fetch.core.o_2;
import d.a.a.x.b;
import d.a.b.c;
import d.a.b.g;
import d.a.b.n_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application subclass that also observes the whole process lifecycle, so its static fields
 * reflect app-wide state rather than one activity.
 */
public final class App extends Application implements LifecycleObserver {

    public static boolean isInBackground;
    public static long adElapsedMillis;
    public static boolean isAdDisabled;
    public static d_2 fetch;
    public static boolean isInitialized;
    /**
     * Counts down 8 minutes (480000 ms) and ticks every second (1000 ms).
     */
    public final AdTimer adTimer = new AdTimer(8 * 60 * 1000, 1000);

    @Override
    public void onCreate() {
        super.onCreate();
        // The timer starts once per process, when the application is created.
        adTimer.start();

        // The process-level owner sends ON_START when the first activity starts and ON_STOP
        // shortly after the last one stops.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The policy is installed before detection is enabled, so file URI exposure stays unchecked
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18)
            builder.detectFileUriExposure();

        Context applicationContext = this.getApplicationContext();
        // The limit equals the number of configured URLs, so an empty array gives a limit of 0,
        // which still passes the check below.
        int concurrentLimit = DeviceUrls.urls.length;
        c<?, ?> downloadStrategy = b.e;
        d.a.a.c settings = b.a_4;
        m_2 globalMode = m_2.GLOBAL_OFF;
        n_2 toggleable = b.g;
        g notifier = b.f;

        String namespace = AppUtils.getNamespace(applicationContext);
        d.a.b.b namespaceConfig =
                new d.a.b.b(applicationContext, namespace);

        o_2 logger = b.c_3;

        // Only a negative limit is rejected here, before anything is built.
        if (concurrentLimit < 0) {
            throw new d.a.a.t.a("Concurrent limit cannot be less than 0");
        } else {
            d.a.a.l_2 downloader = new d.a.a.l_2(c.a.PARALLEL);
            // Logging is turned off before the configuration captures this object.
            toggleable.setEnabled(false);
            // Replace the library's default tag with the app's own
            if (toggleable instanceof d.a.b.e) {
                // The tag is only replaced while it still holds the default, so a tag set
                // elsewhere is kept.
                if (Intrinsics.areEqual(((d.a.b.e) toggleable).b, "fetch2")) {
                    ((d.a.b.e) toggleable).b = "LibGlobalFetchLib";
                }
            }

            d.a.a.e fetchConfiguration = new d.a.a.e(applicationContext, "LibGlobalFetchLib",
                    concurrentLimit, 2000L, false, downloader, globalMode, toggleable,
                    true, true, notifier, false, true,
                    namespaceConfig, null, null, null, logger,
                    null, 300_000L,
                    true, -1, true,
                    null, null);
            // The instance is built from the configuration and stored in the static field before
            // it is used.
            fetch = d_2.a_4.b(fetchConfiguration);
            fetch.g();
            d_2.a_4.c(fetchConfiguration);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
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
