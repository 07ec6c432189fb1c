/*
 * Holds six typed view references for R.layout.activity_goods_post_comment: an EditText, a
 * CornerImageView, an LxcRecyclerView and three TextViews. The static inflate and bind overloads
 * create the binding for that layout or attach it to an existing root. Those without a component
 * use DataBindingUtil.getDefaultComponent() before reaching ViewDataBinding with the layout id.
 */
package com.norsavel.components.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerImageView;
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView;
import com.norsavel.components.store.R;

public abstract class ActivityGoodsPostCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final CornerImageView ivImage;

  @NonNull
  public final LxcRecyclerView rvImages;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPan;

  @NonNull
  public final TextView tvSkuName;

  /**
   * The subclass passes views by position. The three TextView parameters in a row (tvName, tvPan,
   * tvSkuName) mean a reordering would still compile but swap which text each field points at.
   */
  protected ActivityGoodsPostCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInput, CornerImageView ivImage, LxcRecyclerView rvImages,
      TextView tvName, TextView tvPan, TextView tvSkuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivImage = ivImage;
    this.rvImages = rvImages;
    this.tvName = tvName;
    this.tvPan = tvPan;
    this.tvSkuName = tvSkuName;
  }

  /**
   * When attachToRoot is false, root only supplies the layout parameters; when it is true, the
   * inflated view also becomes root's child.
   */
  @NonNull
  public static ActivityGoodsPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed unchanged, together with this layout's id.
    return ViewDataBinding.<ActivityGoodsPostCommentBinding>inflateInternal(inflater, R.layout.activity_goods_post_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsPostCommentBinding>inflateInternal(inflater, R.layout.activity_goods_post_comment, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_goods_post_comment.
   */
  public static ActivityGoodsPostCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsPostCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup uses this layout's id.
    return (ActivityGoodsPostCommentBinding)bind(component, view, R.layout.activity_goods_post_comment);
  }
}
