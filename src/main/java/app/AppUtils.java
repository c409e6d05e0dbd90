package app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

/**
 * Small helpers shared by the screens: lazy values, store links, file text and view inflation.
 */
public final class AppUtils {

    /**
     * Wraps Kotlin's lazy for Java callers. The initializer runs once, on first access, in the
     * default synchronized mode.
     */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    // Opens the store listing of the app itself.
    public static void rateApp(Activity activity) {
        openAppInPlayStore(activity, activity.getPackageName());
    }

    // Opens the store app's listing, or the web listing where no app handles market://.
    public static void openAppInPlayStore(Activity activity, String bundleId) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + bundleId)));
        } catch (ActivityNotFoundException e) {
            // This start is not caught. If nothing handles https either, ActivityNotFoundException
            // reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + bundleId)));
        }
    }

    /**
     * Reads the whole file into memory as UTF-8. A missing file throws.
     */
    public static String readText(String path) {
        return FilesKt.readText(new File(path), StandardCharsets.UTF_8);
    }

    /**
     * With attach false, the new view comes back unattached but with layout params from parent.
     * With true, the parent is returned instead.
     */
    public static View inflate(ViewGroup parent, int layoutId, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attach);
    }

    /**
     * The package name serves as the namespace.
     */
    public static String getNamespace(Context context) {
        return context.getPackageName();
    }
}
