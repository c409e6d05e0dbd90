package app.util;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;

public final class LoadingDialogHelper {
    public final Activity context;
    /**
     * Stays null unless assigned elsewhere; dismiss() then does nothing.
     */
    public Dialog dialog;

    public LoadingDialogHelper(
            Activity activity) {
        this.context = activity;
        // The last entry is an empty string, so the list holds four items.
        String[] messages = {"Getting ready..",
                        "Diagnosing usb configs...",
                        "Calculating result....",
                        ""};
        // the message list is built but not kept
        new ArrayList(java.util.Arrays.asList(messages));
    }

    public final void dismiss() {
        Dialog dialog = this.dialog;
        // Allows dismissing before any dialog is shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
