/*
 * Concrete binding for activity_user_piazza. It locates every view that has an id, hands each to
 * the parent's typed field, and runs the library's dirty-flag cycle, which here has no expressions
 * to evaluate. The public constructor calls mapBindings to walk the inflated tree and fill an
 * array indexed by the slots in sViewsWithIds. The private constructor then casts each slot and
 * passes the views up. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags
 * under the instance lock: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.norsavel.components.piazza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsavel.components.piazza.R;

public class ActivityUserPiazzaBindingImpl extends ActivityUserPiazzaBinding {

    /**
     * The layout pulls in no other layouts through include tags, so mapBindings receives null for
     * them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so ids
     * start at 1. For example, R.id.tv_name maps to 10, and the private constructor passes
     * bindings[10] as tvName.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.v_head_layout, 3);
        sViewsWithIds.put(R.id.iv_bg_cover, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.iv_chat, 6);
        sViewsWithIds.put(R.id.v_follow_btn, 7);
        sViewsWithIds.put(R.id.iv_follow_add, 8);
        sViewsWithIds.put(R.id.tv_follow, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_user_info, 11);
        sViewsWithIds.put(R.id.tv_sign, 12);
        sViewsWithIds.put(R.id.tv_followed_num, 13);
        sViewsWithIds.put(R.id.tv_followed_tag, 14);
        sViewsWithIds.put(R.id.tv_follow_num, 15);
        sViewsWithIds.put(R.id.tv_follow_tag, 16);
        sViewsWithIds.put(R.id.tv_like_num, 17);
        sViewsWithIds.put(R.id.tv_like_tag, 18);
        sViewsWithIds.put(R.id.iv_avatar, 19);
        sViewsWithIds.put(R.id.tool_title_bar_layout, 20);
        sViewsWithIds.put(R.id.v_toolbar_layout, 21);
        sViewsWithIds.put(R.id.iv_back, 22);
        sViewsWithIds.put(R.id.tv_title_center, 23);
        sViewsWithIds.put(R.id.v_news, 24);
        sViewsWithIds.put(R.id.v_edit, 25);
        sViewsWithIds.put(R.id.v_more, 26);
        sViewsWithIds.put(R.id.tv_msg, 27);
        sViewsWithIds.put(R.id.tabLayout, 28);
        sViewsWithIds.put(R.id.viewPager, 29);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public ActivityUserPiazzaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array length: the root in slot 0 plus the 29 ids registered above. Adding an
        // id needs both a new slot number and a larger length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityUserPiazzaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Each cast uses the slot registered in
        // sViewsWithIds, e.g. bindings[1] is the AppBarLayout under R.id.appbar.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (com.norsavel.base.common.widget.CornerImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.viewpager2.widget.ViewPager2) bindings[29]
            );
        // Slot 0 holds the root itself. The cast requires the layout's root element to be a
        // CoordinatorLayout.
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared. setRootTag then stores
        // this binding on the root view, so the binding can be looked up from that view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has a single dirty state and no variables.
                // The field starts with all bits set, so the binding already counts as pending
                // before this first call.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes a read from another thread see the value last written by invalidateAll or
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, yet true is returned for any id and
        // value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field changed, so no rebind is
        // scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag. With no binding expressions, a rebind touches no views and just
        // ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
