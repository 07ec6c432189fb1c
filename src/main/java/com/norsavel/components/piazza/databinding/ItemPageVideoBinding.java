/*
 * Exposes typed, non-null references to the views of a video page item: a video player view, a
 * play button, a close icon, an avatar inside a rounded container with a follow icon, like,
 * comment and share icons with their counts, name and title text, a comment-input text view and a
 * plain view. Callers get an instance through one of four inflate overloads or by wrapping an
 * existing view with bind. The overloads without a component argument pass DataBindingUtil's
 * default component. The layout's root view has no field here, so only the concrete subclass holds
 * it.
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

import org.song.videoplayer.MyQSVideoView;

/**
 * Sixteen view fields, all final and set once by the constructor.
 */
public abstract class ItemPageVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddFollowed;

  @NonNull
  public final CornerImageView ivAvatar;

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

  /**
   * The video player view, typed with the class imported from org.song.videoplayer.
   */
  @NonNull
  public final MyQSVideoView qsVideo;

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
  public final CornerRoundView vAvatarLayout;

  @NonNull
  public final TextView vCommentInput;

  @NonNull
  public final View view2;

  /**
   * Stores each argument as given. The concrete subclass reads them from slots 1 to 16, so this
   * parameter order fixes which slot lands in which field.
   */
  protected ItemPageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddFollowed, CornerImageView ivAvatar, ImageView ivClose, ImageView ivComment,
      ImageView ivLike, ImageView ivPlayBtn, ImageView ivShare, MyQSVideoView qsVideo,
      TextView tvComment, TextView tvLike, TextView tvName, TextView tvShare, TextView tvTitle,
      CornerRoundView vAvatarLayout, TextView vCommentInput, View view2) {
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

  /**
   * When attachToRoot is false, root only supplies layout parameters. The default component is
   * null unless one has been set.
   */
  @NonNull
  public static ItemPageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the concrete class, which is why the result can be typed
    // as this binding.
    return ViewDataBinding.<ItemPageVideoBinding>inflateInternal(inflater, R.layout.item_page_video, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ItemPageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPageVideoBinding>inflateInternal(inflater, R.layout.item_page_video, null, false, component);
  }

  /**
   * Expects a view inflated from the item_page_video layout, and wraps it instead of inflating a
   * new one.
   */
  public static ItemPageVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPageVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding's own layout.
    return (ItemPageVideoBinding)bind(component, view, R.layout.item_page_video);
  }
}
