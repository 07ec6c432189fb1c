/*
 * Holds final, non-null references to sixteen views of the activity_dynamic_detail_for_video
 * layout, among them a QSVideoView and CornerImageView and CornerRoundView views, and no included
 * bindings. Instances come from the static inflate methods, which build the tree for the fixed
 * layout id, or from bind, which wraps a root already inflated from it. The overloads without a
 * component argument use the default DataBindingComponent.
 */
package com.norsavel.components.piazza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsavel.base.common.widget.CornerImageView;
import com.norsavel.base.common.widget.CornerRoundView;
import com.norsavel.components.piazza.R;

import org.song.videoplayer.QSVideoView;

public abstract class ActivityDynamicDetailForVideoBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivAddFollowed;

  @NonNull
  public final com.norsavel.base.common.widget.CornerImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final org.song.videoplayer.QSVideoView qsVideo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final com.norsavel.base.common.widget.CornerRoundView vAvatarLayout;

  @NonNull
  public final TextView vCommentInput;

  /**
   * A plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * No included layouts here, so nothing is passed to setContainedBinding; each argument is stored
   * once in its matching final field.
   */
  protected ActivityDynamicDetailForVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddFollowed, CornerImageView ivAvatar, ImageView ivClose,
      ImageView ivComment, ImageView ivLike, ImageView ivPlayBtn, ImageView ivShare,
      QSVideoView qsVideo, TextView tvComment, TextView tvLike, TextView tvName, TextView tvShare,
      TextView tvTitle, CornerRoundView vAvatarLayout, TextView vCommentInput, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddFollowed = ivAddFollowed;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivPlayBtn = ivPlayBtn;
    this.ivShare = ivShare;
    this.qsVideo = qsVideo;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.vAvatarLayout = vAvatarLayout;
    this.vCommentInput = vCommentInput;
    this.view2 = view2;
  }

  @NonNull
  public static ActivityDynamicDetailForVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; attachToParent decides whether the root is added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailForVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding typed as this class.
    return ViewDataBinding.<ActivityDynamicDetailForVideoBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail_for_video, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDynamicDetailForVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailForVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root gets no parent layout parameters.
    return ViewDataBinding.<ActivityDynamicDetailForVideoBinding>inflateInternal(inflater, R.layout.activity_dynamic_detail_for_video, null, false, component);
  }

  public static ActivityDynamicDetailForVideoBinding bind(@NonNull View view) {
    // The view must be the root of a hierarchy inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailForVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to create; the result is then cast to this
    // type.
    return (ActivityDynamicDetailForVideoBinding)bind(component, view, R.layout.activity_dynamic_detail_for_video);
  }
}
