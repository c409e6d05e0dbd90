/*
 * Renders a list of MoreAppData entries as rows built from the item_more_app layout.
 * onCreateViewHolder inflates a row and wraps it in VH, which looks up the row's child views once.
 * onBindViewHolder then fills those views for each item and starts an asynchronous Coil icon load.
 * It also attaches a fresh ItemClickListener, so a tap on a row reaches onItemClick with that
 * row's item.
 */
package app.ui.moreapps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.adapterkit.recycler.list.base.BaseItemAdapter;
import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;

import app.AppUtils;
import app.beltera.model.moreapp.MoreAppData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class MoreAppsAdapter extends BaseItemAdapter {
  public final Function1<MoreAppData, Unit> onItemClick;

  public MoreAppsAdapter(Function1<? super MoreAppData, Unit> onclick) {
    // The unchecked cast only narrows the wildcard. The function takes MoreAppData values, and
    // ItemClickListener only ever passes a MoreAppData to it.
    this.onItemClick = (Function1<MoreAppData, Unit>) onclick;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = AppUtils.inflate(parent, R.layout.item_more_app, false);
    return new VH(view);
  }

  @Override
  public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, int position) {
    MoreAppData moreAppData = (MoreAppData) item;
    VH vh = (VH) holder;
    // A new listener is set on every bind, so a recycled row reports the item it shows now, not
    // the one it showed before.
    vh.itemView.setOnClickListener(new ItemClickListener(this, moreAppData));
    ImageView imageView = vh.avatar;
    String imgUrl = moreAppData.getImgUrl();
    // Load the app icon into the avatar view
    Context context = imageView.getContext();
    ImageLoader imageLoader = Coil.imageLoader(context);
    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
    requestBuilder.data(imgUrl);
    requestBuilder.target(imageView);
    // enqueue returns at once, and the icon appears in the avatar when the request completes,
    // after the text fields below are already set.
    imageLoader.enqueue(requestBuilder.build());
    vh.titleView.setText(moreAppData.getName());
    vh.downloadsView.setText(moreAppData.getDownloads());
    vh.shortDetailsView.setText(moreAppData.getShortDetails());
    RatingBar ratingBar = vh.ratingBar;
    Double rating = moreAppData.getRating();
    // A missing rating shows as zero stars instead of failing on unboxing.
    ratingBar.setRating(rating != null ? (float) rating.doubleValue() : 0.0f);
  }

  public final class VH extends RecyclerView.ViewHolder {
    public final ImageView avatar;
    public final TextView downloadsView;
    public final AppCompatRatingBar ratingBar;
    public final TextView shortDetailsView;
    public final TextView titleView;

    /**
     * Each child view is looked up once per row here, so binding only reads these fields.
     */
    public VH(View view) {
      super(view);
      this.avatar = view.findViewById(R.id.item_more_app_avatar);
      this.titleView = view.findViewById(R.id.item_more_app_title_tv);
      this.downloadsView = view.findViewById(R.id.item_more_app_downloads_tv);
      this.shortDetailsView = view.findViewById(R.id.item_more_app_shortdetails_tv);
      this.ratingBar = view.findViewById(R.id.item_more_app_ratingBar);
    }
  }
}
