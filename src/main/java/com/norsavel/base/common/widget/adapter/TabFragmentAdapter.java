package com.norsavel.base.common.widget.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的 Fragment 页面适配器：一个 Fragment 一页，按列表顺序。
 * The element type sits on the constructors, so Kotlin callers may write the adapter with or
 * without a type argument.
 */
public class TabFragmentAdapter extends FragmentStateAdapter {

    private final List<? extends Fragment> fragments;

    /**
     * Pages hosted by an activity.
     */
    public <F extends Fragment> TabFragmentAdapter(@NonNull FragmentActivity activity, @NonNull List<F> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    /**
     * Pages hosted by a fragment (its child fragment manager).
     */
    public <F extends Fragment> TabFragmentAdapter(@NonNull Fragment fragment, @NonNull List<F> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
