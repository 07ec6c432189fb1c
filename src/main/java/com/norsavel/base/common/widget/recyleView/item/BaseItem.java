package com.norsavel.base.common.widget.recyleView.item;

import androidx.annotation.LayoutRes;

/**
 * 列表项：自带布局和绑定逻辑，由 BaseItemAdapter 展示。
 * Java, so implementations of OnItemClickListener may declare its parameters nullable or not.
 */
public abstract class BaseItem {

    /**
     * 列表项点击
     */
    public interface OnItemClickListener<T> {
        void onItemClick(ItemViewHolder holder, T item, int position);
    }

    private BaseItemAdapter<?> adapter;

    /**
     * 布局 id，同一布局的项共用 ViewHolder
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 把数据绑定到 holder
     */
    public abstract void bind(ItemViewHolder holder, int position);

    /**
     * 所在的 adapter，加入 adapter 后才有
     */
    public BaseItemAdapter<?> getAdapter() {
        return adapter;
    }

    void setAdapter(BaseItemAdapter<?> adapter) {
        this.adapter = adapter;
    }
}
