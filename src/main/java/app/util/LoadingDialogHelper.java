package app.util;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;

public final class LoadingDialogHelper {
    public final Activity activity;
    /**
     * Stays null unless assigned elsewhere; dismissDialog() then does nothing.
     */
    public Dialog progressDialog;

    public LoadingDialogHelper(
            Activity activity) {
        this.activity = activity;
        // The last entry is an empty string, so the list holds four items.
        String[] messages = {"Getting ready..",
                        "Diagnosing usb configs...",
                        "Calculating result....",
                        ""};
        // the message list is built but not kept
        new ArrayList(new o.l.b(messages, true));
    }

    public final void dismissDialog() {
        Dialog dialog = this.progressDialog;
        // Allows dismissing before any dialog is shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
