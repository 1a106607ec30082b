/*
 * Gives typed access to layout activity_mylevel_douhuo, including an XfermodeImageView, an
 * AutoSizeImageView and a ProgressBar. Either inflate overload builds the tree and hands it to
 * bind. bind searches for six required children by id, in field order, and only builds the binding
 * when every one of them is present. The first absent id is reported through a
 * NullPointerException that carries its resource name. The layout root must be a LinearLayout.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.autosize.AutoSizeImageView;
import lib.shapeview.xfer.XfermodeImageView;

public final class ActivityMylevelDouhuoBinding implements ViewBinding {
  /**
   * This is the root passed to bind, which getRoot returns as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final AutoSizeImageView ivLevelDetail;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNickname;

  /**
   * The constructor is private, so the only instances are the ones bind creates after all six
   * lookups return non-null views.
   */
  private ActivityMylevelDouhuoBinding(@NonNull LinearLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull AutoSizeImageView ivLevelDetail,
      @NonNull ProgressBar progress, @NonNull TextView tvExp, @NonNull TextView tvLevel,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLevelDetail = ivLevelDetail;
    this.progress = progress;
    this.tvExp = tvExp;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMylevelDouhuoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMylevelDouhuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mylevel_douhuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMylevelDouhuoBinding bind(@NonNull View rootView) {
    // This records the id being resolved, so a break leaves it naming the missing view.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor and leads to the
    // throw after it.
    missingId: {
      id = R.id.iv_avatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_level_detail;
      AutoSizeImageView ivLevelDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelDetail == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException rather than
      // the missing-view exception.
      return new ActivityMylevelDouhuoBinding((LinearLayout) rootView, ivAvatar, ivLevelDetail,
          progress, tvExp, tvLevel, tvNickname);
    }
    // For example, if iv_level_detail is missing, only iv_avatar was checked before it. id then
    // equals R.id.iv_level_detail, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
