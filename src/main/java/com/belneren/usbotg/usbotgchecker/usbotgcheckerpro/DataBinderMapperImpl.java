/*
 * Tells the data binding framework which binding class to build for four fragment layouts.
 * layoutIds turns a layout resource id into a local index from 1 to 4. getDataBinder then checks
 * that the root view's tag names the expected layout variant before building the binding.
 * getLayoutId does the reverse lookup, from tag to resource id. Unknown layouts yield null or 0,
 * and the base-adapters mapper from collectDependencies is registered alongside this one.
 */
package com.belneren.usbotg.usbotgchecker.usbotgcheckerpro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.AboutBinding;
import app.ui.binding.MoreAppBinding;
import app.ui.binding.TutorialBinding;
import app.ui.binding.VideoBinding;
import app.util.Strings;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so index 0 is kept free to mean the layout is
   * not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);
  static {
    layoutIds.put(R.layout.fragment_menu, 1);
    layoutIds.put(R.layout.fragment_more_apps, 2);
    layoutIds.put(R.layout.fragment_otg_check, 3);
    layoutIds.put(R.layout.fragment_usb, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the data binding library's own generated mapper as a dependency of this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unregistered layout id gives 0, skips the switch, and falls through to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The generated layout puts a tag on its root view, and without one there is no way to
        // tell which variant was inflated.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" variant is accepted; any other tag text throws instead of returning
          // null.
          if ("layout/fragment_menu_0".equals(tag)) {
            return new AboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_menu is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/fragment_more_apps_0".equals(tag)) {
            return new MoreAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_more_apps is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/fragment_otg_check_0".equals(tag)) {
            return new TutorialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_otg_check is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/fragment_usb_0".equals(tag)) {
            return new VideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.concat("The tag for fragment_usb is invalid. Received: ", tag));
        }
      }
    }
    // Null here means the layout is not handled by this mapper.
    return null;
  }

  // No layout here has a merge root, so none binds to several views.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_menu_0".equals(tag)) {
      return R.layout.fragment_menu;
    }
    if ("layout/fragment_more_apps_0".equals(tag)) {
      return R.layout.fragment_more_apps;
    }
    if ("layout/fragment_otg_check_0".equals(tag)) {
      return R.layout.fragment_otg_check;
    }
    if ("layout/fragment_usb_0".equals(tag)) {
      return R.layout.fragment_usb;
    }
    // 0 is never a valid resource id, so it marks a tag that matches none of the four layouts.
    return 0;
  }

  // The layouts declare no variables, so there are no BR ids of the app's own to name.
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
