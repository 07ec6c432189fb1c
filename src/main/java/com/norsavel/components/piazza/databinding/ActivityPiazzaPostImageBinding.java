/*
 * Holds final, non-null references to twenty views of the activity_piazza_post_image layout, among
 * them two EditText fields, an LxcRecyclerView, four plain Views and a ConstraintLayout container,
 * with no included bindings. Instances come from the static inflate methods, which build the view
 * tree for the fixed layout id, or from bind, which wraps a root already inflated from it. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones.
 */
package com.norsavel.components.piazza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.piazza.R;

public abstract class ActivityPiazzaPostImageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView btnPost;

  @NonNull
  public final com.norsavel.base.common.widget.CornerRoundView cornerRoundView2;

  @NonNull
  public final com.norsavel.base.common.widget.CornerRoundView cornerRoundView3;

  /**
   * An EditText, so its content is editable and read back through getText().
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivTag;

  /**
   * line1 to line4 are plain Views; only View methods are reachable without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final com.norsavel.base.common.widget.recyleView.LxcRecyclerView rvList;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vSelectGoodsLayout;

  /**
   * Arguments follow field order; each view is stored once in its final field and nothing is
   * registered with setContainedBinding.
   */
  protected ActivityPiazzaPostImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPost, CornerRoundView cornerRoundView2,
      CornerRoundView cornerRoundView3, EditText etContent, EditText etTitle, ImageView ivGoods,
      ImageView ivLocation, ImageView ivTag, View line1, View line2, View line3, View line4,
      LxcRecyclerView rvList, TextView tvContentCount, TextView tvGoods, TextView tvLocation,
      TextView tvMsg, TextView tvTag, TextView tvTitleCount,
      ConstraintLayout vSelectGoodsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPost = btnPost;
    this.cornerRoundView2 = cornerRoundView2;
    this.cornerRoundView3 = cornerRoundView3;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivGoods = ivGoods;
    this.ivLocation = ivLocation;
    this.ivTag = ivTag;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.rvList = rvList;
    this.tvContentCount = tvContentCount;
    this.tvGoods = tvGoods;
    this.tvLocation = tvLocation;
    this.tvMsg = tvMsg;
    this.tvTag = tvTag;
    this.tvTitleCount = tvTitleCount;
    this.vSelectGoodsLayout = vSelectGoodsLayout;
  }

  @NonNull
  public static ActivityPiazzaPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the new root is added to parent; parent also supplies layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPiazzaPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding typed as this class.
    return ViewDataBinding.<ActivityPiazzaPostImageBinding>inflateInternal(inflater, R.layout.activity_piazza_post_image, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityPiazzaPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPiazzaPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root gets no parent layout parameters.
    return ViewDataBinding.<ActivityPiazzaPostImageBinding>inflateInternal(inflater, R.layout.activity_piazza_post_image, null, false, component);
  }

  public static ActivityPiazzaPostImageBinding bind(@NonNull View view) {
    // The view must be the root of a hierarchy inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPiazzaPostImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create; the result is cast to this type.
    return (ActivityPiazzaPostImageBinding)bind(component, view, R.layout.activity_piazza_post_image);
  }
}
