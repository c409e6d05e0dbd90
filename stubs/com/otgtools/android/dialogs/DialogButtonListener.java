// Stand-in for the dialogs library's button click listener.
package com.otgtools.android.dialogs;

public interface DialogButtonListener {
  void onClick();
}
