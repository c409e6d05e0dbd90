package app.usb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;

import app.AppUtils;
import app.beltera.model.usb.UsbData;

import l.g;
import l.s.h;

import o.k_2;
import o.o.b.e;

/**
 * Binds each UsbData to a row inflated from item_usb and passes a tapped row's item to the
 * callback given to the constructor.
 */
public final class UsbDeviceAdapter
       extends d.g.a.a.a.a {

    public final o.o.a.b<UsbData, k_2> onItemClick;

    /**
     * The four child views are looked up once per row, so binding never searches the view tree.
     * Each cast throws ClassCastException if item_usb changes that view's type.
     */
    public final class UsbViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        public final TextView modelView;
        public final TextView priceView;
        public final AppCompatRatingBar ratingView;

        public UsbViewHolder(View itemview) {
            super(itemview);
            e.e(itemview, "itemview");
            View findViewById = itemview.findViewById(R.id.item_usb_avatar);
            e.d(findViewById, "itemview.findViewById(R.id.item_usb_avatar)");
            this.avatarView = (ImageView) findViewById;

            View findViewById2 = itemview.findViewById(R.id.item_usb_model_tv);
            e.d(findViewById2, "itemview.findViewById(R.id.item_usb_model_tv)");
            this.modelView = (TextView) findViewById2;

            View findViewById3 = itemview.findViewById(R.id.item_usb_price_tv);
            e.d(findViewById3, "itemview.findViewById(R.id.item_usb_price_tv)");
            this.priceView = (TextView) findViewById3;

            View findViewById4 = itemview.findViewById(R.id.item_usb_ratingbar);
            e.d(findViewById4, "itemview.findViewById(R.id.item_usb_ratingbar)");
            this.ratingView = (AppCompatRatingBar) findViewById4;
        }
    }

    /**
     * viewType is ignored, so every row uses the same item_usb layout.
     */
    @Override
    public RecyclerView.ViewHolder d(ViewGroup parent, int viewType) {
        e.e(parent, "parent");
        return new UsbViewHolder(AppUtils.inflate(parent, R.layout.item_usb, false, 2));
    }

    @Override
    public void f(Object item, RecyclerView.ViewHolder holder, int position) {
        UsbData item2 = (UsbData) item;
        UsbViewHolder holder2 = (UsbViewHolder) holder;
        e.e(item2, "item");
        e.e(holder2, "holder");
        // The listener is replaced on every bind, so a recycled row reports the item it shows now,
        // not the one it was first bound to.
        holder2.itemView.setOnClickListener(new ItemClickListener(this, item2));
        ImageView view = holder2.avatarView;
        String imageUrl = item2.getImageUrl();
        // Load the device image into the avatar view
        Context context = view.getContext();
        e.d(context, "context");
        g imageLoader = l.a.a(context);
        Context context2 = view.getContext();
        e.d(context2, "context");
        h.a requestBuilder = new h.a(context2);
        requestBuilder.c_3 = imageUrl;
        requestBuilder.b(view);
        imageLoader.a(requestBuilder.a());
        holder2.modelView.setText(item2.getModel());
        holder2.priceView.setText(item2.getPrice());
        RatingBar ratingBar = holder2.ratingView;
        Double rating = item2.getRating();
        // A missing rating shows as zero stars. The double is narrowed to float because RatingBar
        // takes a float, e.g. 4.5 becomes 4.5f.
        ratingBar.setRating(rating != null ? (float)rating.doubleValue() : 0.0F);
    }

    /**
     * The wildcard is dropped by an unchecked cast; the callback only ever receives UsbData.
     */
    public UsbDeviceAdapter(o.o.a.b<? super UsbData, k_2> onclick) {
        e.e(onclick, "onclick");
        this.onItemClick = (o.o.a.b<UsbData, k_2>) onclick;
    }
}
