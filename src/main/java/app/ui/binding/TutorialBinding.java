/*
 * Binds the tutorial layout: a tag text, an image, a plain view and two buttons are mapped to
 * slots 1 to 5 around the root ConstraintLayout in slot 0, then passed to TutorialBindingBase,
 * which keeps the plain view as anchorView. No variables are bound, so executeBindings() only
 * clears dirtyFlags, which the constructor and invalidateAll() set before requesting a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;

public class TutorialBinding extends TutorialBindingBase {
  /**
   * Slots here match the casts below; R.id.view at 3 is the View that becomes anchorView.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tag, 1);
    viewsWithIds.put(R.id.imageView, 2);
    viewsWithIds.put(R.id.view, 3);
    viewsWithIds.put(R.id.btn_check, 4);
    viewsWithIds.put(R.id.btn_tutorial, 5);
    sViewsWithIds = viewsWithIds;
  }

  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public TutorialBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // Receives the views already mapped from the layout, indexed as in sViewsWithIds
  private TutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two buttons, slots 4 and 5, lead the argument list to match btnCheck and btnTutorial.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets code holding only the root view retrieve this binding through the R.id.dataBinding tag.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Sets the single pending bit cleared by executeBindings(); hasPendingBindings() tests any nonzero value.
      this.dirtyFlags = 0x1L;
    }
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
      return (dirtyFlags != 0x0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Called after the lock is released, once the pending bit is already set.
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
