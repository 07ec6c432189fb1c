/*
 * Builds the concrete detail-screen binding: mapBindings collects the root and thirty-two
 * id-bearing views into a 33-slot array, and the private constructor casts each slot into the
 * typed fields of ActivityRentingDetailBinding. Its dirty-flag cycle has nothing to bind.
 * Construction sets the flag and schedules a rebind, and executeBindings just clears it so
 * hasPendingBindings turns false.
 */
package com.norsavel.components.store.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsavel.components.store.R;

public class ActivityRentingDetailBindingImpl extends ActivityRentingDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One slot per id, numbered 1 to 32; slot 0 is reserved for the root LinearLayout, which
        // has no public field and is kept in mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_banner_layout, 1);
        sViewsWithIds.put(R.id.iv_not_image, 2);
        sViewsWithIds.put(R.id.vb_banner, 3);
        sViewsWithIds.put(R.id.v_tab_bg, 4);
        sViewsWithIds.put(R.id.tv_star_num, 5);
        sViewsWithIds.put(R.id.v_score, 6);
        sViewsWithIds.put(R.id.view11, 7);
        sViewsWithIds.put(R.id.tv_comment, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.v_price, 11);
        sViewsWithIds.put(R.id.tv_address, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.iv_phone, 14);
        sViewsWithIds.put(R.id.v_select_date_layout, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.v_select_day_count, 17);
        sViewsWithIds.put(R.id.view12, 18);
        sViewsWithIds.put(R.id.view13, 19);
        sViewsWithIds.put(R.id.tv_select_day_count, 20);
        sViewsWithIds.put(R.id.tv_check_in_date, 21);
        sViewsWithIds.put(R.id.linearLayout2, 22);
        sViewsWithIds.put(R.id.tv_check_out_date, 23);
        sViewsWithIds.put(R.id.tv_facility_title, 24);
        sViewsWithIds.put(R.id.rv_facility, 25);
        sViewsWithIds.put(R.id.line3, 26);
        sViewsWithIds.put(R.id.tv_address_title, 27);
        sViewsWithIds.put(R.id.v_map, 28);
        sViewsWithIds.put(R.id.btn_map_go, 29);
        sViewsWithIds.put(R.id.v_btn_layout, 30);
        sViewsWithIds.put(R.id.btn_phone, 31);
        sViewsWithIds.put(R.id.btn_book, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRentingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the root plus the 32 mapped ids; a listed id missing from the layout would leave
        // its slot null, and the matching @NonNull field would then hold null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityRentingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned above to the field in that parameter position. The
        // first parameter, btnBook, takes slot 32 because R.id.btn_book was put at 32, and the
        // fourth, ivNotImage, takes slot 2.
        super(bindingComponent, root, 0
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (com.norsavel.base.common.widget.CornerFrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (com.norsavel.base.common.widget.recyleView.LxcRecyclerView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[30]
            , (com.amap.api.maps2d.MapView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[15]
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[17]
            , (com.norsavel.base.common.widget.CornerRoundView) bindings[4]
            , (com.norsavel.base.common.widget.banner.NormalBanner) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        // The root needs its own field because the base class declares none for it; clearing its
        // tag frees the tag that marked it during mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later bind on that view returns this instance,
        // then invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, unlike the all-ones starting value; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so any id and value are accepted and dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, the local field count being 0, so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
