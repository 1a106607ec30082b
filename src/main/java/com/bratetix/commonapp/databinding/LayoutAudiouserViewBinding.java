/*
 * Holds typed references to the views of the layout_audiouser_view layout, whose root is a
 * ConstraintLayout. Besides direct view references, it keeps twelve nested VAudioUserBinding
 * objects: micuser1CL to micuser8CL and micuserB1 to micuserB4. Each one is built by passing the
 * view found under that id to VAudioUserBinding.bind. Both inflate methods end in bind, which
 * checks twenty-four ids in a fixed order and throws at the first one not found. Only when every
 * lookup succeeds does the private constructor store the root, the views and the nested bindings
 * in final fields.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AnimationImageView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.opensource.svgaplayer.SVGAImageView;

import lib.shapeview.autosize.AutoSizeImageView;

public final class LayoutAudiouserViewBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout on the way in, so a root of another class fails
   * with a ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivZhuchiAvatar;

  @NonNull
  public final AutoSizeImageView ivZhuchiBor;

  @NonNull
  public final AnimationImageView ivZhuchiShengbo;

  @NonNull
  public final AutoSizeImageView ivZhuchiStatus;

  @NonNull
  public final LinearLayout llZhuChiName;

  /**
   * micuser1CL to micuser8CL hold bindings, not views. Each is the result of
   * VAudioUserBinding.bind applied to the view found under the matching id, so its own fields are
   * reached through it.
   */
  @NonNull
  public final VAudioUserBinding micuser1CL;

  @NonNull
  public final VAudioUserBinding micuser2CL;

  @NonNull
  public final VAudioUserBinding micuser3CL;

  @NonNull
  public final VAudioUserBinding micuser4CL;

  @NonNull
  public final VAudioUserBinding micuser5CL;

  @NonNull
  public final VAudioUserBinding micuser6CL;

  @NonNull
  public final VAudioUserBinding micuser7CL;

  @NonNull
  public final VAudioUserBinding micuser8CL;

  /**
   * Kept as a direct ConstraintLayout reference. It is looked up separately from the eight nested
   * bindings above.
   */
  @NonNull
  public final ConstraintLayout micuserALayout;

  /**
   * micuserB1 to micuserB4 are four more nested bindings, built the same way as micuser1CL to
   * micuser8CL.
   */
  @NonNull
  public final VAudioUserBinding micuserB1;

  @NonNull
  public final VAudioUserBinding micuserB2;

  @NonNull
  public final VAudioUserBinding micuserB3;

  @NonNull
  public final VAudioUserBinding micuserB4;

  /**
   * A direct ConstraintLayout reference, looked up after the four B bindings.
   */
  @NonNull
  public final ConstraintLayout micuserBLayout;

  @NonNull
  public final SVGAImageView svgaEmojiZhuchi;

  @NonNull
  public final TextView tvZhuchiName;

  /**
   * Declared as AppCompatTextView, so the view under tv_zhuchi_status must be of that class or a
   * subclass. A plain TextView there fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvZhuchiStatus;

  @NonNull
  public final TextView tvZhuchiValue;

  @NonNull
  public final ConstraintLayout zhuchiCL;

  /**
   * Private, and called only from bind. The parameters follow field order, and several
   * neighbouring ones share a class, so argument order in bind is what keeps each field pointing
   * at the right view.
   */
  private LayoutAudiouserViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivZhuchiAvatar, @NonNull AutoSizeImageView ivZhuchiBor,
      @NonNull AnimationImageView ivZhuchiShengbo, @NonNull AutoSizeImageView ivZhuchiStatus,
      @NonNull LinearLayout llZhuChiName, @NonNull VAudioUserBinding micuser1CL,
      @NonNull VAudioUserBinding micuser2CL, @NonNull VAudioUserBinding micuser3CL,
      @NonNull VAudioUserBinding micuser4CL, @NonNull VAudioUserBinding micuser5CL,
      @NonNull VAudioUserBinding micuser6CL, @NonNull VAudioUserBinding micuser7CL,
      @NonNull VAudioUserBinding micuser8CL, @NonNull ConstraintLayout micuserALayout,
      @NonNull VAudioUserBinding micuserB1, @NonNull VAudioUserBinding micuserB2,
      @NonNull VAudioUserBinding micuserB3, @NonNull VAudioUserBinding micuserB4,
      @NonNull ConstraintLayout micuserBLayout, @NonNull SVGAImageView svgaEmojiZhuchi,
      @NonNull TextView tvZhuchiName, @NonNull AppCompatTextView tvZhuchiStatus,
      @NonNull TextView tvZhuchiValue, @NonNull ConstraintLayout zhuchiCL) {
    this.rootView = rootView;
    this.ivZhuchiAvatar = ivZhuchiAvatar;
    this.ivZhuchiBor = ivZhuchiBor;
    this.ivZhuchiShengbo = ivZhuchiShengbo;
    this.ivZhuchiStatus = ivZhuchiStatus;
    this.llZhuChiName = llZhuChiName;
    this.micuser1CL = micuser1CL;
    this.micuser2CL = micuser2CL;
    this.micuser3CL = micuser3CL;
    this.micuser4CL = micuser4CL;
    this.micuser5CL = micuser5CL;
    this.micuser6CL = micuser6CL;
    this.micuser7CL = micuser7CL;
    this.micuser8CL = micuser8CL;
    this.micuserALayout = micuserALayout;
    this.micuserB1 = micuserB1;
    this.micuserB2 = micuserB2;
    this.micuserB3 = micuserB3;
    this.micuserB4 = micuserB4;
    this.micuserBLayout = micuserBLayout;
    this.svgaEmojiZhuchi = svgaEmojiZhuchi;
    this.tvZhuchiName = tvZhuchiName;
    this.tvZhuchiStatus = tvZhuchiStatus;
    this.tvZhuchiValue = tvZhuchiValue;
    this.zhuchiCL = zhuchiCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudiouserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudiouserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root, not the parent,
    // and bind searches the right tree. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_audiouser_view, parent, false);
    // With attachToParent true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudiouserViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order, and the first failure decides which id the message names.
      id = R.id.iv_zhuchi_avatar;
      AvatarView ivZhuchiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuchiAvatar == null) {
        break missingId;
      }

      id = R.id.iv_zhuchi_bor;
      AutoSizeImageView ivZhuchiBor = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuchiBor == null) {
        break missingId;
      }

      id = R.id.iv_zhuchi_shengbo;
      AnimationImageView ivZhuchiShengbo = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuchiShengbo == null) {
        break missingId;
      }

      id = R.id.iv_zhuchi_status;
      AutoSizeImageView ivZhuchiStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuchiStatus == null) {
        break missingId;
      }

      id = R.id.llZhuChiName;
      LinearLayout llZhuChiName = ViewBindings.findChildViewById(rootView, id);
      if (llZhuChiName == null) {
        break missingId;
      }

      id = R.id.micuser1CL;
      // Fetched as a plain View, because the class check is left to the nested bind. Only its
      // presence is tested here.
      View micuser1CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser1CL == null) {
        break missingId;
      }
      // Runs before the next id is checked. If VAudioUserBinding.bind throws, that exception
      // leaves this method unchanged, and no missing-id message is built for the outer layout.
      VAudioUserBinding binding_micuser1CL = VAudioUserBinding.bind(micuser1CL);

      id = R.id.micuser2CL;
      View micuser2CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser2CL == null) {
        break missingId;
      }
      VAudioUserBinding binding_micuser2CL = VAudioUserBinding.bind(micuser2CL);

      id = R.id.micuser3CL;
      View micuser3CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser3CL == null) {
        break missingId;
      }
      VAudioUserBinding binding_micuser3CL = VAudioUserBinding.bind(micuser3CL);

      id = R.id.micuser4CL;
      View micuser4CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser4CL == null) {
        break missingId;
      }
      VAudioUserBinding binding_micuser4CL = VAudioUserBinding.bind(micuser4CL);

      id = R.id.micuser5CL;
      View micuser5CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser5CL == null) {
        break missingId;
      }
      VAudioUserBinding binding_micuser5CL = VAudioUserBinding.bind(micuser5CL);

      id = R.id.micuser6CL;
      View micuser6CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser6CL == null) {
        break missingId;
      }
      VAudioUserBinding binding_micuser6CL = VAudioUserBinding.bind(micuser6CL);

      id = R.id.micuser7CL;
      View micuser7CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser7CL == null) {
        break missingId;
      }
      VAudioUserBinding binding_micuser7CL = VAudioUserBinding.bind(micuser7CL);

      id = R.id.micuser8CL;
      View micuser8CL = ViewBindings.findChildViewById(rootView, id);
      if (micuser8CL == null) {
        break missingId;
      }
      VAudioUserBinding binding_micuser8CL = VAudioUserBinding.bind(micuser8CL);

      // Looked up between the A and B groups. A missing micuserALayout is therefore reported only
      // after all eight nested binds have already run.
      id = R.id.micuserALayout;
      ConstraintLayout micuserALayout = ViewBindings.findChildViewById(rootView, id);
      if (micuserALayout == null) {
        break missingId;
      }

      id = R.id.micuserB1;
      View micuserB1 = ViewBindings.findChildViewById(rootView, id);
      if (micuserB1 == null) {
        break missingId;
      }
      // Example: if micuserB2 is absent, the first eight nested bindings and this one are built,
      // then the micuserB2 check breaks out. Those results are dropped, and the message names
      // micuserB2.
      VAudioUserBinding binding_micuserB1 = VAudioUserBinding.bind(micuserB1);

      id = R.id.micuserB2;
      View micuserB2 = ViewBindings.findChildViewById(rootView, id);
      if (micuserB2 == null) {
        break missingId;
      }
      VAudioUserBinding binding_micuserB2 = VAudioUserBinding.bind(micuserB2);

      id = R.id.micuserB3;
      View micuserB3 = ViewBindings.findChildViewById(rootView, id);
      if (micuserB3 == null) {
        break missingId;
      }
      VAudioUserBinding binding_micuserB3 = VAudioUserBinding.bind(micuserB3);

      id = R.id.micuserB4;
      View micuserB4 = ViewBindings.findChildViewById(rootView, id);
      if (micuserB4 == null) {
        break missingId;
      }
      VAudioUserBinding binding_micuserB4 = VAudioUserBinding.bind(micuserB4);

      id = R.id.micuserBLayout;
      ConstraintLayout micuserBLayout = ViewBindings.findChildViewById(rootView, id);
      if (micuserBLayout == null) {
        break missingId;
      }

      id = R.id.svga_emoji_zhuchi;
      SVGAImageView svgaEmojiZhuchi = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiZhuchi == null) {
        break missingId;
      }

      id = R.id.tv_zhuchi_name;
      TextView tvZhuchiName = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuchiName == null) {
        break missingId;
      }

      // The assignment casts the found view to AppCompatTextView, so a view of the wrong class
      // throws a ClassCastException, not the missing-id error.
      id = R.id.tv_zhuchi_status;
      AppCompatTextView tvZhuchiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuchiStatus == null) {
        break missingId;
      }

      id = R.id.tv_zhuchi_value;
      TextView tvZhuchiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuchiValue == null) {
        break missingId;
      }

      // Final lookup. Reaching the constructor below means all twenty-four ids were found and all
      // twelve nested bindings were built.
      id = R.id.zhuchiCL;
      ConstraintLayout zhuchiCL = ViewBindings.findChildViewById(rootView, id);
      if (zhuchiCL == null) {
        break missingId;
      }

      // The nested bindings are passed, not the raw micuser views. The two layout containers and
      // the remaining views go in directly.
      return new LayoutAudiouserViewBinding((ConstraintLayout) rootView, ivZhuchiAvatar, ivZhuchiBor,
          ivZhuchiShengbo, ivZhuchiStatus, llZhuChiName, binding_micuser1CL, binding_micuser2CL,
          binding_micuser3CL, binding_micuser4CL, binding_micuser5CL, binding_micuser6CL,
          binding_micuser7CL, binding_micuser8CL, micuserALayout, binding_micuserB1,
          binding_micuserB2, binding_micuserB3, binding_micuserB4, micuserBLayout, svgaEmojiZhuchi,
          tvZhuchiName, tvZhuchiStatus, tvZhuchiValue, zhuchiCL);
    }
    // id holds the first id that was not found, so the message carries its full resource name. For
    // example, if both svga_emoji_zhuchi and zhuchiCL are absent, svga_emoji_zhuchi is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
