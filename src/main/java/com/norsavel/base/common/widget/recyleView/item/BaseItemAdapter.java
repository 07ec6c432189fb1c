/*
 * Shows a list of BaseItem objects, each of which picks its own layout and binds itself. setItems
 * copies the list and gives every item a reference back to this adapter. getItemViewType returns
 * the item's layout id, and onCreateViewHolder inflates that id, trying data binding first.
 */
package com.norsavel.base.common.widget.recyleView.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示 BaseItem 的 adapter：每项用自己的布局（布局 id 即 viewType），绑定交给项自己。
 * Layouts with data binding are inflated through DataBindingUtil, so items can read the binding
 * back from holder.itemView.
 */
public class BaseItemAdapter<T extends BaseItem> extends RecyclerView.Adapter<ItemViewHolder> {

    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        // Returns the live list; changes made through it show only after a notify call.
        return items;
    }

    /**
     * 替换全部项并刷新
     */
    public void setItems(List<T> items) {
        // The copy keeps later changes to the caller's list out of the adapter; null gives an
        // empty list.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<T>();
        for (T item : this.items) {
            item.setAdapter(this);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Items with the same layout id share a view type and so reuse each other's holders.
        return items.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        // When DataBindingUtil yields no binding, the layout is inflated plainly.
        View view = binding != null ? binding.getRoot() : inflater.inflate(viewType, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        T item = items.get(position);
        // Set again on every bind, so items added through getItems also get their adapter.
        item.setAdapter(this);
        item.bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
