/*
 * Base for the about binding: the subclass passes its mapped views in this parameter order, e.g.
 * licenses from slot 5 first, while ViewDataBinding receives only the component, root and local
 * field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class AboutBindingBase extends ViewDataBinding {
  public AboutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView licenses, LinearLayoutCompat linearLayoutCompat,
      TemplateView nativeTemplateView, TextView privacyPolicy, TextView rateApp, TextView shareApp,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
