/*
 * Binds a layout holding a YouTube player view, a text, and a USB list with its error text,
 * permission panel and button, and loading panel; these take slots 1 to 7, the root
 * ConstraintLayout takes slot 0, and all pass to VideoBindingBase. The class holds no variables or
 * observed fields; dirtyFlags is set to 1 by the constructor and invalidateAll(), each followed by
 * requestRebind(), and reset to 0 by executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;

public class VideoBinding extends VideoBindingBase {
  /**
   * The player at slot 1 is cast last, as the final VideoBindingBase argument.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.youTubePlayerView, 1);
    viewsWithIds.put(R.id.textView2, 2);
    viewsWithIds.put(R.id.usb_recycler, 3);
    viewsWithIds.put(R.id.usb_error_layout, 4);
    viewsWithIds.put(R.id.usb_permission_layout, 5);
    viewsWithIds.put(R.id.usb_storage_permission_btn, 6);
    viewsWithIds.put(R.id.usb_loading_layout, 7);
    sViewsWithIds = viewsWithIds;
  }

  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public VideoBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: root at 0 and seven ids, so bindings[7] (loading layout) is in range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  // Receives the views already mapped from the layout, indexed as in sViewsWithIds
  private VideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers this binding on the root view under the R.id.dataBinding key.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Flags go from -1 to 1 here, leaving one pending bit for hasPendingBindings() to report.
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears every pending bit; there is no bound value to write, so the pass ends here.
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (dirtyFlags != 0x0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
