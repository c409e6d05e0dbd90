/*
 * Drives the USB OTG check screen. The check button reads whether the package manager reports the
 * USB host feature and shows a non-cancelable loading dialog. A fixed 9000 ms later it swaps that
 * for a success or failure MessageDialog with a matching sound. The tutorial button asks the
 * shared MainViewModel to switch to the tutorial screen. The MediaPlayer started with each result
 * is kept in mp, and whichever dialog button is pressed releases it through a listener that holds
 * this fragment. Child views are found through a per-fragment cache that onDestroyView empties.
 */
package app.ui.otgcheck;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;

import java.util.HashMap;

import com.otgtools.android.dialogs.MessageDialog;
import app.base.BaseBindingFragment;
import app.ui.binding.TutorialBindingBase;
import app.ui.main.MainViewModel;
import app.util.LoadingDialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class OtgCheckFragment extends BaseBindingFragment<TutorialBindingBase> {
  /**
   * Shared with the hosting screen; writing to its screen value is how this fragment requests a
   * screen change.
   */
  public final MainViewModel mainViewModel;
  /**
   * Maps view ids to views found under getView(). It is created on first lookup and emptied when
   * the view is destroyed.
   */
  public HashMap viewCache;

  /**
   * Holds the feedback sound player for the latest result. It stays unset until the first delayed
   * result runs, and the dialog listeners release it.
   */
  public MediaPlayer mp;

  /**
   * Returns the cached view for id, or else searches the fragment's root view and caches the
   * result. With no root view it returns null and caches nothing. An id not found under the root
   * caches null, so the next call searches again.
   */
  public View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  /**
   * Empties the map but keeps it, so later lookups refill it from the current view.
   */
  public void clearViewCache() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  public OtgCheckFragment(MainViewModel mainViewModel) {
    this.mainViewModel = mainViewModel;
  }

  /**
   * Unlike reading mp directly, this fails fast with an uninitialized-property exception before
   * the first result is shown, so it never returns null.
   */
  public final MediaPlayer getMp() {
    MediaPlayer mediaPlayer = this.mp;
    if (mediaPlayer == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mp");
      // Not reached, because the call above always throws; the statement only tells the compiler
      // this branch cannot fall through.
      throw null;
    }
    return mediaPlayer;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cached views belong to the destroyed hierarchy, so the cache is emptied and a recreated view
    // gets fresh lookups.
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_otg_check;
  }

  @Override
  public void onViewReady(View view, Bundle bundle) {
    // findCachedViewById can return null, and then no check listener is set.
    MaterialButton materialButton = (MaterialButton) findCachedViewById(R.id.btn_check);
    if (materialButton != null) {
      materialButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View clicked) {
          // The feature is read at click time, before the delay, which only paces the result and
          // does not change it.
          boolean isOTGSupported = OtgCheckFragment.this.requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST);
          // Show the progress dialog while the check is pending
          LoadingDialogHelper loading = OtgCheckFragment.this.loadingDialog.getValue();
          (loading.dialog = new Dialog(loading.context)).requestWindowFeature(Window.FEATURE_NO_TITLE);
          // A new Dialog replaces the helper's previous one on each click. It is then set up step
          // by step: no title, keyboard hidden, a transparent window so only the progress_b layout
          // shows, and not cancelable so the user cannot close it early.
          Window window = loading.dialog != null ? loading.dialog.getWindow() : null;
          window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
          Window backgroundWindow = loading.dialog != null ? loading.dialog.getWindow() : null;
          backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          if (loading.dialog != null) {
            loading.dialog.setCancelable(false);
          }
          if (loading.dialog != null) {
            loading.dialog.setContentView(R.layout.progress_b);
          }
          TextView messageView = null;
          if (loading.dialog != null) {
            messageView = (TextView) loading.dialog.findViewById(R.id.dialog_tv);
          }
          if (messageView != null) {
            messageView.setText("Diagnosing usb drive..");
          }
          // Shown only after its content and message text are in place.
          if (loading.dialog != null) {
            loading.dialog.show();
          }
          // The result appears 9000 ms later on the main thread; a fragment detached by then shows
          // nothing.
          new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
              // Detached, the fragment has no context for the result, and its loading dialog went
              // with its activity's window.
              if (!OtgCheckFragment.this.isAdded()) {
                return;
              }
              // Closes the loading dialog before either result dialog opens.
              OtgCheckFragment.this.loadingDialog.getValue().dismiss();
              // Both result dialogs use white button text; only the button backgrounds differ,
              // green for success and red for failure.
              int textColor = android.R.color.white;
              MediaPlayer player;
              // For example, a device that reports FEATURE_USB_HOST gets the green WoW! dialog and
              // the voila sound. Any other device gets the red dialog with an HTML help link and
              // the sorry sound.
              if (isOTGSupported) {
                OtgCheckFragment fragment = OtgCheckFragment.this;
                MessageDialog dialog = new MessageDialog(fragment.requireContext());
                dialog.title("WoW!");
                dialog.message("Your device has USB OTG feature.\nnb: If your android is upto 5.0 , please enable USB OTG from settings first.");
                dialog.enableHtml(true);
                dialog.successView.setVisibility(View.VISIBLE);
                dialog.icon(R.drawable.success, null, null);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.addButton("Ok", textColor, android.R.color.holo_green_dark, new SuccessOkListener(fragment, dialog));
                dialog.addButton("Rate this app", textColor, android.R.color.holo_green_light, new SuccessRateListener(fragment, dialog));
                // Not cancelable, so the dialog closes only through its two buttons, and both of
                // them release mp.
                dialog.setCancelable(false);
                dialog.show();
                // Created after the dialog is shown, but still on the main thread, so no button
                // click can be handled before mp is assigned below.
                player = MediaPlayer.create(fragment.requireContext(), R.raw.voila);
              } else {
                OtgCheckFragment fragment = OtgCheckFragment.this;
                MessageDialog dialog = new MessageDialog(fragment.requireContext());
                dialog.title("Opps!");
                dialog.message("<html>Your device don't have USB OTG feature.<br><br>nb: To fix this you may need to root your device to make sure the capabilities of hardware, software on which it's enabled and the right drivers.<br>For more visit here:  <a href=\"https://www.quora.com/How-do-I-enable-an-OTG-support-in-a-device-that-does-not-have-an-OTG-support\">How do I enable an OTG support in a device that does not have an OTG support</a></html>");
                dialog.enableHtml(true);
                dialog.successView.setVisibility(View.GONE);
                dialog.icon(R.drawable.fail, null, null);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.addButton("Ok", textColor, android.R.color.holo_red_dark, new FailOkListener(fragment, dialog));
                dialog.addButton("Rate this app", textColor, android.R.color.holo_red_light, new FailRateListener(fragment, dialog));
                dialog.setCancelable(false);
                dialog.show();
                player = MediaPlayer.create(fragment.requireContext(), R.raw.sorry);
              }
              // Stored on the fragment because the button listeners hold the fragment, not the
              // player, and reach the player through getMp.
              OtgCheckFragment.this.mp = player;
              // MediaPlayer.create returns an already prepared player, so start is called directly
              // without prepare.
              OtgCheckFragment.this.getMp().start();
            }
          }, 9000L);
        }
      });
    }
    ((MaterialButton) findCachedViewById(R.id.btn_tutorial)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View clicked) {
        OtgCheckFragment.this.mainViewModel.screen.setValue(new MainViewModel.Screen.Tutorial());
      }
    });
  }
}
