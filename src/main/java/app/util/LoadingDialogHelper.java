/*
 * Keeps an activity and an optional dialog; dismiss() closes the dialog when one is set.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;

public final class LoadingDialogHelper {
    public final Activity context;
    /**
     * Stays null unless assigned elsewhere; dismiss() then does nothing.
     */
    public Dialog dialog;

    public LoadingDialogHelper(
            Activity activity) {
        this.context = activity;
    }

    public final void dismiss() {
        // Reads the field once so the check and the call use one reference.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
