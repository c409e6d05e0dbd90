/*
 * Base for the tutorial binding that keeps one view: the plain View from slot 3 is stored as
 * anchorView, while ViewDataBinding gets the component, root and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TutorialBindingBase extends ViewDataBinding {
  public final View anchorView;

  public TutorialBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCheck, MaterialButton btnTutorial, ImageView imageView,
      TextView tag, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = view;
  }
}
