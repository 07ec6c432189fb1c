/*
 * Gives typed access to the list and the button container of the activity_pricing_petitioner_list
 * layout. The inflate overloads build a new view tree from that layout, and bind wraps a tree that
 * already exists. Either way, the base data-binding helpers create the concrete subclass and pass
 * the found views to the protected constructor, after which callers use the final fields directly.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerFrameLayout;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public abstract class ActivityPricingPetitionerListBinding extends ViewDataBinding {
  @NonNull
  public final LxcRecyclerView rvList;

  @NonNull
  public final CornerFrameLayout vBtn;

  /**
   * Only a subclass calls this, with views the base class has already located in the tree. They
   * are stored as given and can never be reassigned.
   */
  protected ActivityPricingPetitionerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LxcRecyclerView rvList, CornerFrameLayout vBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.vBtn = vBtn;
  }

  @NonNull
  public static ActivityPricingPetitionerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. This overload therefore differs from the
    // inflater-only one just in using a parent for layout parameters and optional attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPricingPetitionerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPricingPetitionerListBinding>inflateInternal(inflater, R.layout.activity_pricing_petitioner_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPricingPetitionerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPricingPetitionerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new root without parent layout parameters, so the caller
    // must add it to a container.
    return ViewDataBinding.<ActivityPricingPetitionerListBinding>inflateInternal(inflater, R.layout.activity_pricing_petitioner_list, null, false, component);
  }

  public static ActivityPricingPetitionerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPricingPetitionerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding class from this layout id, so the cast holds only for a
    // view inflated from this layout.
    return (ActivityPricingPetitionerListBinding)bind(component, view, R.layout.activity_pricing_petitioner_list);
  }
}
