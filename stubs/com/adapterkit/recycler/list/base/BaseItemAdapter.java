// Stand-in for the adapter library's BaseItemAdapter: a RecyclerView adapter over an item list.
package com.adapterkit.recycler.list.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final List<Object> items = new ArrayList<>();

  // Replaces the items; a null list leaves it empty.
  public void setItems(List<?> list, boolean notify) {
    items.clear();
    if (list != null) {
      items.addAll(list);
    }
    if (notify) {
      notifyDataSetChanged();
    }
  }

  public void clearItems() {
    setItems(null, true);
  }

  public abstract void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, int position);

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    onBindViewHolder(items.get(position), holder, position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
