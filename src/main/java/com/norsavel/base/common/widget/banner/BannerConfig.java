/*
 * Mutable holder of the four banner settings: NormalBanner.currentConfig fills it, the config
 * block changes fields through the setters, and applyConfig reads them back onto the ViewPager2.
 */
package com.norsavel.base.common.widget.banner;

import androidx.recyclerview.widget.RecyclerView;

/**
 * NormalBanner.config { } 的接收者。Java getter/setter，调用方既可写 adapter = x，也可写 setAdapter(x)。
 * Starts from the banner's current values; config applies them all when the block returns.
 */
public class BannerConfig {
    private RecyclerView.Adapter<?> adapter;
    private int orientation;
    private long interval;
    private int itemMargin;

    /**
     * Package-private; NormalBanner.currentConfig builds it from the banner's live values.
     */
    BannerConfig(RecyclerView.Adapter<?> adapter, int orientation, long interval, int itemMargin) {
        this.adapter = adapter;
        this.orientation = orientation;
        this.interval = interval;
        this.itemMargin = itemMargin;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    /**
     * 页面适配器
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        // A null adapter is kept, and applyConfig passes it on, which removes the banner's pages.
        this.adapter = adapter;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * ViewPager2.ORIENTATION_HORIZONTAL / ORIENTATION_VERTICAL
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * 自动切换间隔（毫秒），0 不自动切换
     */
    public void setInterval(long interval) {
        // Negative values also stop switching, because scheduleSwitch posts only when the interval
        // is above 0.
        this.interval = interval;
    }

    public int getItemMargin() {
        return itemMargin;
    }

    /**
     * 页面两侧留白(px)
     */
    public void setItemMargin(int itemMargin) {
        // Applied as ViewPager2 padding: left and right when horizontal, top and bottom when
        // vertical.
        this.itemMargin = itemMargin;
    }
}
