/*
 * Forwards a tap on a list row to the adapter's onItemClick callback, passing the MoreAppData item
 * captured when that row was bound.
 */
package app.ui.moreapps;

import android.view.View;

import app.beltera.model.moreapp.MoreAppData;

public final class ItemClickListener implements View.OnClickListener {
  public final MoreAppsAdapter adapter;
  public final MoreAppData item;

  public ItemClickListener(MoreAppsAdapter adapter, MoreAppData item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    this.adapter.onItemClick.invoke(this.item);
  }
}
