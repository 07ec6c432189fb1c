/*
 * Concrete binding for the image detail layout: its constructor maps 15 slots (root, include
 * container, two included bindings and eleven id'd views) into one array, passes them to the
 * abstract parent and schedules a first rebind. The layout binds no variables, so each pass only
 * forwards work to the included head and bottom bindings. mDirtyFlags is the shared state, guarded
 * by synchronized(this): onFieldChange and invalidateAll set bits, and executeBindings clears them
 * before running the children.
 */
package com.norsavel.components.piazza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsavel.components.piazza.BR;
import com.norsavel.components.piazza.R;

public class ActivityDynamicDetailForImageBindingImpl extends ActivityDynamicDetailForImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The two included layouts sit inside the view at slot 1; their bindings land in slots 2
        // and 3, which the constructor casts to the head and bottom binding types.
        sIncludes.setIncludes(1, 
            new String[] {"layout_piazza_followed_list_head", "layout_piazza_followed_list_bottom"},
            new int[] {2, 3},
            new int[] {R.layout.layout_piazza_followed_list_head,
                R.layout.layout_piazza_followed_list_bottom});
        // Maps view ids to slots; for example R.id.bv_banner goes to slot 12 and becomes bvBanner.
        // Slots 0 to 3 are already taken, so ids start at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_images, 4);
        sViewsWithIds.put(R.id.v_tab_layout, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.v_location, 8);
        sViewsWithIds.put(R.id.tv_location, 9);
        sViewsWithIds.put(R.id.rv_tag, 10);
        sViewsWithIds.put(R.id.v_line_relate, 11);
        sViewsWithIds.put(R.id.bv_banner, 12);
        sViewsWithIds.put(R.id.tv_relate_title, 13);
        sViewsWithIds.put(R.id.rv_good, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityDynamicDetailForImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailForImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves ids 0 and 1 for the included bindings, as onFieldChange
        // expects; each cast throws ClassCastException if the slot holds another type.
        super(bindingComponent, root, 2
            , (com.norsavel.base.common.widget.banner.NormalBanner) bindings[12]
            , (com.norsavel.components.piazza.databinding.LayoutPiazzaFollowedListBottomBinding) bindings[3]
            , (com.norsavel.components.piazza.databinding.LayoutPiazzaFollowedListHeadBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[14]
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that was read to locate this view during mapping.
        this.mboundView1.setTag(null);
        this.nsLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding on that view finds it.
        setRootTag(root);
        // Must stay after the super call, since it touches includeUserInfo and includeBottom.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, separate from the per-include bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately.
        includeUserInfo.invalidateAll();
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for this one.
        if (includeUserInfo.hasPendingBindings()) {
            return true;
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeUserInfo.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeUserInfo((com.norsavel.components.piazza.databinding.LayoutPiazzaFollowedListHeadBinding) object, fieldId);
            case 1 :
                return onChangeIncludeBottom((com.norsavel.components.piazza.databinding.LayoutPiazzaFollowedListBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeUserInfo(com.norsavel.components.piazza.databinding.LayoutPiazzaFollowedListHeadBinding IncludeUserInfo, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBottom(com.norsavel.components.piazza.databinding.LayoutPiazzaFollowedListBottomBinding IncludeBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the children run, so a change arriving mid-pass sets a
            // fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Both included layouts are rebound on every pass, whichever bit was set.
        executeBindingsOn(includeUserInfo);
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
