/*
 * Dialog fragment that shows a title and loads a URL in a WebView, both taken from its arguments.
 * show builds the argument Bundle through the caller's extras function and adds the dialog under
 * the tag "InfoDialog". onViewCreated makes it non-cancelable, fills the views found through a
 * per-instance view cache, and wires the close button to dismiss. The cache is cleared in
 * onDestroyView.
 */
package app.info.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;

import app.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InfoDialogFragment extends DialogFragment {

    /**
     * extras should put "title" and "url" strings into the Bundle; a missing key is read as an
     * empty string.
     */
    public static final <T extends FragmentManager> void show(T parentFragment, Function1<? super Bundle, Unit> extras) {
        Intrinsics.checkNotNullParameter(parentFragment, "parentFragment");
        Intrinsics.checkNotNullParameter(extras, "extras");
        InfoDialogFragment dialog = new InfoDialogFragment();
        Bundle arguments = new Bundle();
        extras.invoke(arguments);
        dialog.setArguments(arguments);

        FragmentTransaction transaction = parentFragment.beginTransaction();
        // Added without a container id, so the dialog shows in its own window.
        transaction.add(dialog, "InfoDialog");
        // commit is asynchronous and throws IllegalStateException if the manager has already saved
        // its state.
        transaction.commit();
    }

    /**
     * Maps view ids to views found under the current root; filled by findCachedViewById.
     */
    public HashMap viewCache;
    // Url and title are read lazily from the fragment arguments
    public final Lazy<String> urlLazy = AppUtils.lazy(new ArgumentLookup(1, this));
    /**
     * ArgumentLookup id 1 reads "url" and id 0 reads "title".
     */
    public final Lazy<String> titleLazy = AppUtils.lazy(new ArgumentLookup(0, this));

    @Override
    public void onDestroyView() {
        // Clearing stops a recreated view from getting views of the destroyed one from the cache.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getTheme() {
        return com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R.style.DialogStyle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both the fragment and its dialog are set non-cancelable, so back presses and outside
        // taps do nothing and only the close button dismisses.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        TextView titleView = (MaterialTextView) this.findCachedViewById(
                com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R.id.dialog_title_tv);
        Intrinsics.checkNotNullExpressionValue(titleView, "dialog_title_tv");
        titleView.setText(this.titleLazy.getValue());
        ((WebView) this.findCachedViewById(
                com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R.id.dialog_webview)).loadUrl(
                this.urlLazy.getValue());
        ((ImageButton) this.findCachedViewById(
                com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R.id.dialog_btn_close)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        InfoDialogFragment.this.dismiss();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R.layout.dialog_info, container, false);
    }

    /**
     * Returns null when there is no root view; a null lookup is stored, but the next call reads
     * null and looks it up again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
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
}
