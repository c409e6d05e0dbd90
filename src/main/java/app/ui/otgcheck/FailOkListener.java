/*
 * Handles the Ok button of the failure dialog, which appears when USB host is not reported. It
 * closes the dialog, ends the fragment's feedback sound and shows a centered long toast asking for
 * a rating.
 */
package app.ui.otgcheck;

import android.view.Gravity;
import android.widget.Toast;

import com.otgtools.android.dialogs.DialogButtonListener;
import com.otgtools.android.dialogs.MessageDialog;

public final class FailOkListener implements DialogButtonListener {
  public final MessageDialog dialog;
  public final OtgCheckFragment fragment;

  public FailOkListener(OtgCheckFragment fragment, MessageDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick() {
    this.dialog.dismiss();
    // Stop and reset only happen if the clip is still playing; the player is released either way.
    if (this.fragment.getMp() != null && this.fragment.getMp().isPlaying()) {
      this.fragment.getMp().stop();
      this.fragment.getMp().reset();
    }
    // getMp throws if mp was never set. The fragment assigns mp right after showing this dialog,
    // on the same main thread, so mp is set before this click can run.
    this.fragment.getMp().release();
    Toast makeText = Toast.makeText(this.fragment.requireContext(), "Thanks for using this app, we hope a rating from you to support us!", Toast.LENGTH_LONG);
    makeText.setGravity(Gravity.CENTER, 0, 0);
    makeText.show();
  }
}
