/*
 * Binds the item_liveuser_card_hor layout, whose root is a ConstraintLayout, to three child views:
 * an XfermodeImageView, a TextView and a plain View. inflate builds the layout and passes it to
 * bind; bind looks up the three IDs in order and throws, naming the first one absent, rather than
 * return a binding with a missing field.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemLiveuserCardHorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vMid;

  /**
   * Private; bind supplies all three children only after each lookup succeeded.
   */
  private ItemLiveuserCardHorBinding(@NonNull ConstraintLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull TextView tvName, @NonNull View vMid) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.vMid = vMid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveuserCardHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveuserCardHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here; attaching happens in the next step and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_liveuser_card_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveuserCardHorBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a failed lookup can be named after the block.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // v_mid is bound as a plain View, so callers get no subtype-specific methods through vMid.
      id = R.id.v_mid;
      View vMid = ViewBindings.findChildViewById(rootView, id);
      if (vMid == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemLiveuserCardHorBinding((ConstraintLayout) rootView, ivAvatar, tvName, vMid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
