/*
 * Gives typed access to the views of the layout_audioitem layout: an avatar container and avatar
 * image, several state images, a container with its image, an SVGA animation view, a name text,
 * and the LinearLayout root. inflate builds the tree and passes it to bind. bind resolves nine
 * children by ID in a fixed order, reuses the root itself as viewLL, and builds the instance only
 * if no lookup failed; otherwise it throws naming the first missing ID.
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
import com.opensource.svgaplayer.SVGAImageView;

import lib.shapeview.xfer.XfermodeImageView;

public final class LayoutAudioitemBinding implements ViewBinding {
  /**
   * Root returned by getRoot, and also the object stored in viewLL.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout avatarRL;

  /**
   * Declared as XfermodeImageView, so the view under iv_avatar must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final ImageView ivNovoice;

  @NonNull
  public final ImageView ivSeat;

  @NonNull
  public final ImageView ivShengbo;

  @NonNull
  public final ImageView ivZhuchiQuan;

  @NonNull
  public final RelativeLayout shengboRL;

  /**
   * Typed as the svgaplayer library's SVGAImageView, so callers can drive the animation API
   * directly without casting.
   */
  @NonNull
  public final SVGAImageView svgaview;

  @NonNull
  public final TextView tvName;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout viewLL;

  private LayoutAudioitemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout avatarRL, @NonNull XfermodeImageView ivAvatar,
      @NonNull ImageView ivNovoice, @NonNull ImageView ivSeat, @NonNull ImageView ivShengbo,
      @NonNull ImageView ivZhuchiQuan, @NonNull RelativeLayout shengboRL,
      @NonNull SVGAImageView svgaview, @NonNull TextView tvName,
      @NonNull LinearLayout viewLL) {
    this.rootView = rootView;
    this.avatarRL = avatarRL;
    this.ivAvatar = ivAvatar;
    this.ivNovoice = ivNovoice;
    this.ivSeat = ivSeat;
    this.ivShengbo = ivShengbo;
    this.ivZhuchiQuan = ivZhuchiQuan;
    this.shengboRL = shengboRL;
    this.svgaview = svgaview;
    this.tvName = tvName;
    this.viewLL = viewLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so the value passed to
    // bind is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.layout_audioitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioitemBinding bind(@NonNull View rootView) {
    // Updated before each of the nine lookups, so the error path can tell which one failed.
    int id;
    // The first null lookup leaves this block, and viewLL and the constructor are reached only
    // when all nine children exist.
    missingId: {
      id = R.id.avatarRL;
      RelativeLayout avatarRL = ViewBindings.findChildViewById(rootView, id);
      if (avatarRL == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_novoice;
      ImageView ivNovoice = ViewBindings.findChildViewById(rootView, id);
      if (ivNovoice == null) {
        break missingId;
      }

      id = R.id.iv_seat;
      ImageView ivSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivSeat == null) {
        break missingId;
      }

      id = R.id.iv_shengbo;
      ImageView ivShengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivShengbo == null) {
        break missingId;
      }

      id = R.id.iv_zhuchi_quan;
      ImageView ivZhuchiQuan = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuchiQuan == null) {
        break missingId;
      }

      id = R.id.shengboRL;
      RelativeLayout shengboRL = ViewBindings.findChildViewById(rootView, id);
      if (shengboRL == null) {
        break missingId;
      }

      id = R.id.svgaview;
      SVGAImageView svgaview = ViewBindings.findChildViewById(rootView, id);
      if (svgaview == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // the root's own ID could never be found that way. The root is cast and used directly
      // instead.
      LinearLayout viewLL = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as viewLL. The several adjacent ImageView
      // arguments must keep the parameter order, because a swap would still compile.
      return new LayoutAudioitemBinding((LinearLayout) rootView, avatarRL, ivAvatar, ivNovoice,
          ivSeat, ivShengbo, ivZhuchiQuan, shengboRL, svgaview, tvName, viewLL);
    }
    // Formats the failing ID as its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
