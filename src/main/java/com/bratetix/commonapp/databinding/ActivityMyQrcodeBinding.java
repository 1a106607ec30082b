/*
 * Binds the activity_my_qrcode layout, whose root is a ConstraintLayout, to ten public fields that
 * each point at one required child view. inflate builds the tree from the layout resource and
 * delegates to bind. bind can also be used alone on an already inflated root. bind resolves the
 * ids in a fixed order, starting with avatarBoder and ending with tv_title. It throws on the first
 * missing one, so an instance exists only when all ten were found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ActivityMyQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so a view of any class carrying this id satisfies bind; contentView
   * works the same way.
   */
  @NonNull
  public final View avatarBoder;

  @NonNull
  public final View contentView;

  /**
   * Must be an XfermodeImageView, since bind casts the looked-up view to that type.
   */
  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull View avatarBoder,
      @NonNull View contentView, @NonNull XfermodeImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivCode, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL, @NonNull TextView tvNickname, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarBoder = avatarBoder;
    this.contentView = contentView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCode = ivCode;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view bind was given, typed as ConstraintLayout rather than LinearLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root are not turned into layout
    // params until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. The parent, when
    // given, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_my_qrcode, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported. If both iv_bg and iv_code are missing, only iv_bg
   * is named, because the block breaks at the first failure.
   */
  @NonNull
  public static ActivityMyQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatarBoder;
      // Because avatarBoder is declared as View, this lookup fails only when no view with the id
      // exists, never on a class mismatch.
      View avatarBoder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBoder == null) {
        break missingId;
      }

      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // Unlike the View-typed lookups above, a view of the wrong class here throws
      // ClassCastException on assignment.
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException at
      // this cast after all the lookups pass.
      return new ActivityMyQrcodeBinding((ConstraintLayout) rootView, avatarBoder, contentView,
          ivAvatar, ivBack, ivBg, ivCode, leftRL, rightRL, tvNickname, tvTitle);
    }
    // getResourceName yields a package:type/entry string for the id of the failed lookup, which
    // the message below appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
