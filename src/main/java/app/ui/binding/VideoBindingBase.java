/*
 * Base for the video binding; its constructor takes seven views in an order matching subclass
 * slots 2, 4, 7, 5, 3, 6 and 1, ending with the YouTube player, and hands component, root and
 * field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class VideoBindingBase extends ViewDataBinding {
  public VideoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView2, TextView usbErrorLayout, LinearLayout usbLoadingLayout,
      LinearLayout usbPermissionLayout, RecyclerView usbRecycler,
      MaterialButton usbStoragePermissionBtn, YouTubePlayerView youTubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
