/*
 * Click listener for one list row that passes that row's UsbData to the adapter's onItemClick
 * callback.
 */
package app.usb.adapter;

import android.view.View;

import app.beltera.model.usb.UsbData;

public final class ItemClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View v) {
        adapter.onItemClick.invoke(item);
    }

    public final UsbDeviceAdapter adapter;
    public final UsbData item;

    public ItemClickListener(UsbDeviceAdapter adapter, UsbData item) {
        this.adapter = adapter;
        this.item = item;
    }
}
