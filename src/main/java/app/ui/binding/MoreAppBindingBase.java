/*
 * Base for the more-apps binding; its constructor takes the error text, loading panel, permission
 * panel, recycler and storage-permission button in that order and forwards the component, root and
 * field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class MoreAppBindingBase extends ViewDataBinding {
  public MoreAppBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moreAppErrorLayout, LinearLayout moreAppLoadingLayout,
      LinearLayout moreAppPermissionLayout, RecyclerView moreAppRecycler,
      MaterialButton moreAppStoragePermissionBtn) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
