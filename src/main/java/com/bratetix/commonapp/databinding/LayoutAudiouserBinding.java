/*
 * Holds typed references to the views of the layout_audiouser layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes its root to bind, which can also be called
 * directly on a root inflated elsewhere. bind looks up fourteen ids in a fixed order. Eight of
 * them are AudioItemUser views stored as user1 through user8. If any id is not found, bind throws
 * a NullPointerException that names the first missing resource. Otherwise the private constructor
 * keeps the root and every found view in final fields.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.audioroom.AudioItemUser;
import com.opensource.svgaplayer.SVGAImageView;

import lib.shapeview.xfer.XfermodeImageView;

public final class LayoutAudiouserBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout before it is stored here, so a root of another
   * class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShengbo;

  @NonNull
  public final XfermodeImageView ivZhuchi;

  @NonNull
  public final SVGAImageView svgaview;

  @NonNull
  public final TextView tvZhuchi;

  /**
   * user1 to user8 are eight separate fields, not an array, so code that needs to iterate over
   * them has to gather them into a collection itself.
   */
  @NonNull
  public final AudioItemUser user1;

  @NonNull
  public final AudioItemUser user2;

  @NonNull
  public final AudioItemUser user3;

  @NonNull
  public final AudioItemUser user4;

  @NonNull
  public final AudioItemUser user5;

  @NonNull
  public final AudioItemUser user6;

  @NonNull
  public final AudioItemUser user7;

  @NonNull
  public final AudioItemUser user8;

  @NonNull
  public final RelativeLayout zhuchiParentRL;

  @NonNull
  public final RelativeLayout zhuchiRL;

  private LayoutAudiouserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShengbo,
      @NonNull XfermodeImageView ivZhuchi, @NonNull SVGAImageView svgaview,
      @NonNull TextView tvZhuchi, @NonNull AudioItemUser user1, @NonNull AudioItemUser user2,
      @NonNull AudioItemUser user3, @NonNull AudioItemUser user4, @NonNull AudioItemUser user5,
      @NonNull AudioItemUser user6, @NonNull AudioItemUser user7, @NonNull AudioItemUser user8,
      @NonNull RelativeLayout zhuchiParentRL, @NonNull RelativeLayout zhuchiRL) {
    this.rootView = rootView;
    this.ivShengbo = ivShengbo;
    this.ivZhuchi = ivZhuchi;
    this.svgaview = svgaview;
    this.tvZhuchi = tvZhuchi;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.user4 = user4;
    this.user5 = user5;
    this.user6 = user6;
    this.user7 = user7;
    this.user8 = user8;
    this.zhuchiParentRL = zhuchiParentRL;
    this.zhuchiRL = zhuchiRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudiouserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller receives a detached root and must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudiouserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater build layout params from
    // that parent while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.layout_audiouser, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudiouserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id an error reports. If user3 and zhuchiRL are
      // both absent, the message names user3, because the checks stop at the first failure.
      id = R.id.iv_shengbo;
      ImageView ivShengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivShengbo == null) {
        break missingId;
      }

      id = R.id.iv_zhuchi;
      XfermodeImageView ivZhuchi = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuchi == null) {
        break missingId;
      }

      id = R.id.svgaview;
      SVGAImageView svgaview = ViewBindings.findChildViewById(rootView, id);
      if (svgaview == null) {
        break missingId;
      }

      id = R.id.tv_zhuchi;
      TextView tvZhuchi = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuchi == null) {
        break missingId;
      }

      // Each AudioItemUser result is cast on assignment, so a view with one of these ids that is
      // of another class throws a ClassCastException instead of reaching the missing-id message.
      id = R.id.user1;
      AudioItemUser user1 = ViewBindings.findChildViewById(rootView, id);
      if (user1 == null) {
        break missingId;
      }

      id = R.id.user2;
      AudioItemUser user2 = ViewBindings.findChildViewById(rootView, id);
      if (user2 == null) {
        break missingId;
      }

      id = R.id.user3;
      AudioItemUser user3 = ViewBindings.findChildViewById(rootView, id);
      if (user3 == null) {
        break missingId;
      }

      id = R.id.user4;
      AudioItemUser user4 = ViewBindings.findChildViewById(rootView, id);
      if (user4 == null) {
        break missingId;
      }

      id = R.id.user5;
      AudioItemUser user5 = ViewBindings.findChildViewById(rootView, id);
      if (user5 == null) {
        break missingId;
      }

      id = R.id.user6;
      AudioItemUser user6 = ViewBindings.findChildViewById(rootView, id);
      if (user6 == null) {
        break missingId;
      }

      id = R.id.user7;
      AudioItemUser user7 = ViewBindings.findChildViewById(rootView, id);
      if (user7 == null) {
        break missingId;
      }

      id = R.id.user8;
      AudioItemUser user8 = ViewBindings.findChildViewById(rootView, id);
      if (user8 == null) {
        break missingId;
      }

      id = R.id.zhuchiParentRL;
      RelativeLayout zhuchiParentRL = ViewBindings.findChildViewById(rootView, id);
      if (zhuchiParentRL == null) {
        break missingId;
      }

      // Last required id. The constructor is reached only after this lookup, together with the
      // thirteen before it, has returned a view.
      id = R.id.zhuchiRL;
      RelativeLayout zhuchiRL = ViewBindings.findChildViewById(rootView, id);
      if (zhuchiRL == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor parameters. Swapping two of the
      // same class, such as user1 and user2 or the two RelativeLayouts, would still compile but
      // would store the wrong view.
      return new LayoutAudiouserBinding((LinearLayout) rootView, ivShengbo, ivZhuchi, svgaview,
          tvZhuchi, user1, user2, user3, user4, user5, user6, user7, user8, zhuchiParentRL,
          zhuchiRL);
    }
    // id was last set to the id that failed, so getResourceName turns it into the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
