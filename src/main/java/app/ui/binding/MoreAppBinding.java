/*
 * Binds the more-apps layout, which holds a list, an error text, a permission panel with a button
 * and a loading panel. Five view ids map to slots 1 to 5, the root ConstraintLayout fills slot 0,
 * and the views go to MoreAppBindingBase. No variables or observed fields exist, so dirtyFlags
 * alone records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;

public class MoreAppBinding extends MoreAppBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.more_app_recycler, 1);
    viewsWithIds.put(R.id.more_app_error_layout, 2);
    viewsWithIds.put(R.id.more_app_permission_layout, 3);
    viewsWithIds.put(R.id.more_app_storage_permission_btn, 4);
    viewsWithIds.put(R.id.more_app_loading_layout, 5);
    sViewsWithIds = viewsWithIds;
  }

  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public MoreAppBinding(DataBindingComponent bindingComponent, View root) {
    // Size 6 is five mapped ids plus the root slot; the cast of bindings[5] for the loading layout
    // relies on it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // Receives the views already mapped from the layout, indexed as in sViewsWithIds
  private MoreAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows MoreAppBindingBase, not slot order: slot 2 (error text) comes first
    // and slot 1 (recycler) fourth.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Marks one pending change so hasPendingBindings() returns true until executeBindings() resets the flags to zero.
      this.dirtyFlags = 0x1L;
    }
    // Queues the pass whose executeBindings() call returns the flags to zero.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or invalidateAll() until executeBindings() runs.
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
    // Any variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
