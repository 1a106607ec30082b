/*
 * Binds the activity_otojudge layout to eleven typed child views and its `RelativeLayout` root.
 * `inflate` creates the view tree without attaching it through the inflater and passes the root to
 * `bind`. `bind` resolves each id in a fixed sequence and stops at the first one that is missing,
 * throwing with that id's resource name. Otherwise it builds an immutable instance whose public
 * fields all hold found views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class ActivityOtojudgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as `AvatarView`, so `bind` assigns its lookup result to that class. A view of a
   * different class under the `avatarView` id makes that assignment throw `ClassCastException`.
   */
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  /**
   * `ivStar1` through `ivStar5` are five separate fields rather than an array. They are bound from
   * `iv_star1` through `iv_star5` in ascending order.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final TextView tvJubao;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only `bind` calls this, after every lookup has succeeded. The five consecutive star
   * `ImageView` parameters must stay in the same order as the arguments in `bind`, or fields would
   * silently hold the wrong views.
   */
  private ActivityOtojudgeBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView ivClose, @NonNull ImageView ivCover,
      @NonNull ImageView ivStar1, @NonNull ImageView ivStar2, @NonNull ImageView ivStar3,
      @NonNull ImageView ivStar4, @NonNull ImageView ivStar5, @NonNull TextView tvJubao,
      @NonNull TextView tvName, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.tvJubao = tvJubao;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtojudgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a binding whose root is not in any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtojudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the layout root that `bind`
    // needs. Attaching happens manually below, and it requires a non-null parent when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_otojudge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtojudgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the `return` to the throw, with `id` naming the view that was not
    // found.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The star ids are checked in ascending order. With `iv_star2` and `iv_star4` both missing,
      // only `iv_star2` is reported.
      id = R.id.iv_star1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.tv_jubao;
      TextView tvJubao = ViewBindings.findChildViewById(rootView, id);
      if (tvJubao == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have succeeded. The cast requires the root view to be
      // a `RelativeLayout`.
      return new ActivityOtojudgeBinding((RelativeLayout) rootView, avatarView, ivClose, ivCover,
          ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, tvJubao, tvName, tvSubmit);
    }
    // A missing `tv_submit`, for example, produces "Missing required view with ID:
    // <package>:id/tv_submit" from `getResourceName`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
