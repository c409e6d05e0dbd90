/*
 * RecyclerView adapter that shows USB device rows from item_usb: an image loaded with Coil, model,
 * price and star rating. Each bind gives the row a new ItemClickListener holding that row's
 * UsbData, which forwards clicks to the onItemClick function passed to the constructor.
 */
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

import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UsbDeviceAdapter
       extends com.adapterkit.recycler.list.base.BaseItemAdapter {

    public final Function1<UsbData, Unit> onItemClick;

    /**
     * Looks up the four child views once per inflated row so binding does not search the tree
     * again.
     */
    public final class UsbViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        public final TextView modelView;
        public final TextView priceView;
        public final AppCompatRatingBar ratingView;

        public UsbViewHolder(View itemview) {
            super(itemview);
            Intrinsics.checkNotNullParameter(itemview, "itemview");
            this.avatarView = itemview.findViewById(R.id.item_usb_avatar);
            Intrinsics.checkNotNullExpressionValue(this.avatarView, "itemview.findViewById(R.id.item_usb_avatar)");

            this.modelView = itemview.findViewById(R.id.item_usb_model_tv);
            Intrinsics.checkNotNullExpressionValue(this.modelView, "itemview.findViewById(R.id.item_usb_model_tv)");

            this.priceView = itemview.findViewById(R.id.item_usb_price_tv);
            Intrinsics.checkNotNullExpressionValue(this.priceView, "itemview.findViewById(R.id.item_usb_price_tv)");

            this.ratingView = itemview.findViewById(R.id.item_usb_ratingbar);
            Intrinsics.checkNotNullExpressionValue(this.ratingView, "itemview.findViewById(R.id.item_usb_ratingbar)");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, since RecyclerView attaches holder views itself.
        return new UsbViewHolder(AppUtils.inflate(parent, R.layout.item_usb, false));
    }

    @Override
    public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, int position) {
        UsbData usbData = (UsbData) item;
        UsbViewHolder usbHolder = (UsbViewHolder) holder;
        Intrinsics.checkNotNullParameter(usbData, "item");
        Intrinsics.checkNotNullParameter(usbHolder, "holder");
        // A new listener is set on every bind because holders are recycled and must report the
        // item now shown, not the one bound before.
        usbHolder.itemView.setOnClickListener(new ItemClickListener(this, usbData));
        ImageView view = usbHolder.avatarView;
        String imageUrl = usbData.getImageUrl();
        // Load the device image into the avatar view
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The request is queued and loads asynchronously into the avatar view, using Coil's shared
        // image loader for this context.
        ImageLoader imageLoader = coil.Coil.imageLoader(context);
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
        requestBuilder.data(imageUrl);
        requestBuilder.target(view);
        imageLoader.enqueue(requestBuilder.build());
        usbHolder.modelView.setText(usbData.getModel());
        usbHolder.priceView.setText(usbData.getPrice());
        RatingBar ratingBar = usbHolder.ratingView;
        Double rating = usbData.getRating();
        // A null rating shows zero stars; otherwise the double is narrowed to float, so 4.5
        // becomes 4.5f.
        ratingBar.setRating(rating != null ? (float)rating.doubleValue() : 0.0F);
    }

    public UsbDeviceAdapter(Function1<? super UsbData, Unit> onclick) {
        Intrinsics.checkNotNullParameter(onclick, "onclick");
        // Kept for ItemClickListener, which reads it when a row is clicked.
        this.onItemClick = (Function1<UsbData, Unit>) onclick;
    }
}
