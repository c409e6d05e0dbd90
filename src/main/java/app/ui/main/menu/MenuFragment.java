/*
 * Builds the menu tab and, once its view exists, wires four rows to their actions. Share sends a
 * chooser for a plain-text ACTION_SEND that carries the https store link for the running package.
 * Rate goes through AppUtils.rateApp. The privacy policy and licences rows both open
 * InfoDialogFragment, which receives its title and URL as the arguments "title" and "url".
 */
package app.ui.main.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;

import app.AppUtils;
import app.base.BaseBindingFragment;
import app.info.dialog.InfoDialogFragment;
import app.ui.binding.AboutBindingBase;
import app.ui.main.MainViewModel;

import kotlin.Unit;

/**
 * The fourth tab: share and rate the app, and read the privacy policy and the licences.
 */
public final class MenuFragment extends BaseBindingFragment<AboutBindingBase> {
    public final MainViewModel mainViewModel;

    public MenuFragment(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    public void onViewReady(View view, Bundle saveInstance) {
        view.findViewById(R.id.share_app).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The link is built from the package name at click time, so the same code shares the
            // right listing for whichever package runs it.
            intent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName());
            startActivity(Intent.createChooser(intent, "Share via:"));
        });
        view.findViewById(R.id.rate_app).setOnClickListener(v -> AppUtils.rateApp(requireActivity()));
        view.findViewById(R.id.privacy_policy).setOnClickListener(
                v -> showInfo("Privacy Policy", getString(R.string.privacy_policy_url)));
        view.findViewById(R.id.licenses).setOnClickListener(
                v -> showInfo("Licenses", "file:///android_asset/licenses.html"));
    }

    private void showInfo(String title, String url) {
        // The lambda fills the dialog's argument bundle and returns Unit because the callback is a
        // Kotlin function type.
        InfoDialogFragment.show(getParentFragmentManager(), bundle -> {
            bundle.putString("title", title);
            bundle.putString("url", url);
            return Unit.INSTANCE;
        });
    }
}
