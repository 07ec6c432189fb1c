/*
 * A BaseItem with a fixed layout id, an optional background colour and an optional click listener,
 * all applied in bind to whichever holder the item is bound to. Holders are reused across items
 * with the same layout, so bind must also undo what an earlier item set. The view's original
 * background is kept in a shared weak map and restored, and the click listener is replaced or
 * cleared.
 */
package com.norsavel.base.common.widget.recyleView.item;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 通用列表项：给定布局，可设背景色和点击回调；子类重写 bind 填数据（先调 super.bind）。
 *
 * @param <T> 子类自身，点击回调拿到的 item 类型
 */
public abstract class CommonItem<T extends CommonItem<T>> extends BaseItem {

    /**
     * Keyed by item view; the weak keys let discarded views be collected along with their entries.
     */
    private static final Map<View, Drawable> defaultBackgrounds = new WeakHashMap<>();

    @LayoutRes
    private final int layoutId;
    private OnItemClickListener<T> onItemClickListener;
    private Integer backgroundColor;

    public CommonItem(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 项的背景色
     */
    public void setBackgroundColor(@ColorInt int color) {
        this.backgroundColor = color;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bind(final ItemViewHolder holder, int position) {
        if (backgroundColor != null) {
            // Only the first coloured bind stores the original, so a later bind can't store a
            // ColorDrawable in its place. containsKey also covers a view whose original background
            // was null.
            if (!defaultBackgrounds.containsKey(holder.itemView)) {
                defaultBackgrounds.put(holder.itemView, holder.itemView.getBackground());
            }
            holder.itemView.setBackground(new ColorDrawable(backgroundColor));
        } else if (defaultBackgrounds.containsKey(holder.itemView)) {
            holder.itemView.setBackground(defaultBackgrounds.remove(holder.itemView));
        }
        // Set on every bind: holders are shared by items of the same layout.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time; -1 means the holder is no longer in the
                    // adapter.
                    int pos = holder.getAdapterPosition();
                    if (pos != -1 && onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder, (T) CommonItem.this, pos);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
            // Clearing the listener does not make the view unclickable, so that is reset
            // separately.
            holder.itemView.setClickable(false);
        }
    }
}
