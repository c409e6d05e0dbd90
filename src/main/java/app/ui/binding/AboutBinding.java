/*
 * Connects the about screen's views to AboutBindingBase: a static table gives seven view ids slots
 * 1 to 7, and the constructor walks the root once into an array whose slot 0 is the root
 * ConstraintLayout. With no variables or observed fields, the only state is dirtyFlags, set by the
 * constructor and invalidateAll() and cleared by executeBindings(), each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belneren.usbotg.usbotgchecker.usbotgcheckerpro.R;

public class AboutBinding extends AboutBindingBase {
  /**
   * Each value is the array index the private constructor casts, e.g. R.id.licenses at 5 is passed
   * as the licenses TextView.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    SparseIntArray viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.linearLayoutCompat, 1);
    viewsWithIds.put(R.id.share_app, 2);
    viewsWithIds.put(R.id.rate_app, 3);
    viewsWithIds.put(R.id.privacy_policy, 4);
    viewsWithIds.put(R.id.licenses, 5);
    viewsWithIds.put(R.id.nativeTemplateView, 6);
    viewsWithIds.put(R.id.textView, 7);
    sViewsWithIds = viewsWithIds;
  }

  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public AboutBinding(DataBindingComponent bindingComponent, View root) {
    // Length 8 gives slots 0 to 7: the root plus the seven ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  // Receives the views already mapped from the layout, indexed as in sViewsWithIds
  private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (com.google.android.ads.nativetemplates.TemplateView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root with this binding under R.id.dataBinding so it can be found again from the
    // view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0 marks the initial pass pending; hasPendingBindings() reports it until executeBindings() clears the flags.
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
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This binding takes no variables, so any id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
