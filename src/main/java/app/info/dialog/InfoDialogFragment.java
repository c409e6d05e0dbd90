package app.info.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;

import app.AppUtils;

import k.n.b.k_2;

public final class InfoDialogFragment extends k_2 {

    /**
     * The extras callback fills a fresh Bundle before it becomes the dialog's arguments. It must
     * put "title" and "url", or the dialog shows empty text and loads an empty url. The dialog is
     * added under the tag "InfoDialog".
     */
    public static final <T extends FragmentManager> void show(T parentFragment, o.o.a.b<? super Bundle, o.k_2> extras) {
        o.o.b.e.e(parentFragment, "parentFragment");
        o.o.b.e.e(extras, "extras");
        InfoDialogFragment dialog = new InfoDialogFragment();
        Bundle arguments = new Bundle();
        extras.u(arguments);
        dialog.v0(arguments);

        dialog.l0 = false;
        dialog.m0 = true;
        k.n.b.a transaction = new k.n.b.a(parentFragment);
        transaction.e(0, dialog, "InfoDialog", 1);
        transaction.d(false);
    }

    public HashMap _$_findViewCache;
    // Url and title are read lazily from the fragment arguments
    public final o.c urlLazy$delegate = AppUtils.lazy(new ArgumentLookup(1, this));
    /**
     * The index selects the key in ArgumentLookup: 1 reads "url" and 0 reads "title". Swapping
     * them swaps what the title and web view show.
     */
    public final o.c titleLazy$delegate = AppUtils.lazy(new ArgumentLookup(0, this));

    @Override
    public void T() {
        super.T();
        // Clearing drops Views found in the previous hierarchy, so the next lookup searches the
        // current root again.
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int D0() {
        return com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R.style.DialogStyle;
    }

    @Override
    public void i0(View view, Bundle savedInstanceState) {
        o.o.b.e.e(view, "view");
        this.e0 = false;
        Dialog dialog = this.j0;
        if (dialog != null) {
            // Back presses and outside touches no longer dismiss the dialog, which leaves closing
            // to the close button below.
            dialog.setCancelable(false);
        }

        TextView titleView = (MaterialTextView) this._$_findCachedViewById(
                com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R.id.dialog_title_tv);
        o.o.b.e.d(titleView, "dialog_title_tv");
        titleView.setText((String) this.titleLazy$delegate.getValue());
        ((WebView) this._$_findCachedViewById(
                com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R.id.dialog_webview)).loadUrl(
                (String) this.urlLazy$delegate.getValue());
        ((ImageButton) this._$_findCachedViewById(
                com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R.id.dialog_btn_close)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        InfoDialogFragment.this.C0(false, false);
                    }
                });
    }

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        o.o.b.e.e(inflater, "inflater");
        return inflater.inflate(com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R.layout.dialog_info, container, false);
    }

    /**
     * Lookups are cached by id. With no root view yet it returns null and caches nothing. An id
     * not found is stored as null and is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.I;
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
