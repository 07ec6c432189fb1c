package com.norsavel.base.common.widget.recyleView.item;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseItemAdapter 的 ViewHolder；item 布局的 data binding 挂在 itemView 上（DataBindingUtil.getBinding）。
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
