/*
 * Handles the Rate button of the success dialog: it closes the dialog, releases the fragment's
 * feedback player, then passes the host activity to AppUtils.rateApp.
 */
package app.ui.otgcheck;

import androidx.fragment.app.FragmentActivity;

import com.otgtools.android.dialogs.DialogButtonListener;
import com.otgtools.android.dialogs.MessageDialog;
import app.AppUtils;

public final class SuccessRateListener implements DialogButtonListener {
  public final MessageDialog dialog;
  public final OtgCheckFragment fragment;

  public SuccessRateListener(OtgCheckFragment fragment, MessageDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick() {
    this.dialog.dismiss();
    // Releasing the player also stops the sound.
    this.fragment.getMp().release();
    // requireActivity throws IllegalStateException if the fragment has been detached from its
    // activity.
    FragmentActivity requireActivity = this.fragment.requireActivity();
    AppUtils.rateApp(requireActivity);
  }
}
