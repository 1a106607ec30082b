/*
 * Binds the layout_room_profile_pop tree to typed fields: a close ImageView, a MediumBoldTextView
 * title and a TextView, all under a ConstraintLayout root. The inflate overloads create the tree
 * and bind looks up the three children in order. bind throws a NullPointerException naming the
 * first missing id, so an instance exists only with all three views found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.textview.MediumBoldTextView;

public final class LayoutRoomProfilePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediumBoldTextView tvProfileTitle;

  @NonNull
  public final TextView tvRoomPofile;

  private LayoutRoomProfilePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull MediumBoldTextView tvProfileTitle,
      @NonNull TextView tvRoomPofile) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvProfileTitle = tvProfileTitle;
    this.tvRoomPofile = tvRoomPofile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomProfilePopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomProfilePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_room_profile_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomProfilePopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id keeps the value of the last lookup attempted, which the error message after the block
      // uses.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvProfileTitle;
      // MediumBoldTextView comes from an external library; the generic lookup casts to it, so a
      // plain TextView at this id would throw a ClassCastException.
      MediumBoldTextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      id = R.id.tv_room_pofile;
      TextView tvRoomPofile = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPofile == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws.
      return new LayoutRoomProfilePopBinding((ConstraintLayout) rootView, ivClose, tvProfileTitle,
          tvRoomPofile);
    }
    // If ivClose is found but tvProfileTitle is not, id is R.id.tvProfileTitle and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
