package app.moreapps.list;

import androidx.fragment.app.FragmentActivity;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.App;

import app.AppUtils;
import app.beltera.model.moreapp.MoreAppData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppClickAction extends Lambda<Unit> implements Function1<MoreAppData, Unit> {
    public final MoreAppsFragment fragment;

    @Override
    public Unit invoke(MoreAppData it) {
        // When ads are enabled, more than 180000 ms (three minutes) have passed and the flag is
        // still unset, the first click sets App.isInitialized and opens the store; later clicks
        // open it too.
        if (!App.isAdDisabled && App.adElapsedMillis > 180000 && !App.isInitialized) {
            App.isInitialized = true;
        }
        FragmentActivity activity = fragment.requireActivity();
        AppUtils.openAppInPlayStore(activity, it.getBundleId());
        return Unit.INSTANCE;
    }

    public AppClickAction(MoreAppsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
