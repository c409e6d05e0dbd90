// Stand-in for the dialogs library's MessageDialog: icon, title, message, success view and buttons, built in code.
package com.otgtools.android.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

public class MessageDialog extends Dialog {
  public final View successView;
  private final ImageView iconView;
  private final TextView titleView;
  private final TextView messageView;
  private final LinearLayout buttons;
  private String messageText = "";
  private boolean html;

  public MessageDialog(Context context) {
    super(context);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setGravity(Gravity.CENTER_HORIZONTAL);
    int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
    root.setPadding(pad, pad, pad, pad);
    iconView = new ImageView(context);
    iconView.setVisibility(View.GONE);
    titleView = new TextView(context);
    titleView.setTextSize(20);
    messageView = new TextView(context);
    successView = new View(context);
    buttons = new LinearLayout(context);
    buttons.setOrientation(LinearLayout.VERTICAL);
    root.addView(iconView);
    root.addView(titleView);
    root.addView(messageView);
    root.addView(successView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    setContentView(root);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  public void title(String title) {
    titleView.setText(title);
  }

  public void message(String message) {
    messageText = message;
    showMessage();
  }

  public void enableHtml(boolean enable) {
    html = enable;
    showMessage();
  }

  private void showMessage() {
    messageView.setText(html ? HtmlCompat.fromHtml(messageText, HtmlCompat.FROM_HTML_MODE_LEGACY) : messageText);
    messageView.setMovementMethod(html ? LinkMovementMethod.getInstance() : null);
  }

  // A null width or height keeps the drawable's own size.
  public void icon(int resId, Integer width, Integer height) {
    iconView.setImageResource(resId);
    iconView.setLayoutParams(new LinearLayout.LayoutParams(width != null ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
        height != null ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
    iconView.setVisibility(View.VISIBLE);
  }

  public void addButton(String text, int textColorRes, int backgroundColorRes, DialogButtonListener listener) {
    Button button = new Button(getContext());
    button.setText(text);
    button.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
    button.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColorRes));
    button.setOnClickListener(v -> listener.onClick());
    buttons.addView(button);
  }
}
