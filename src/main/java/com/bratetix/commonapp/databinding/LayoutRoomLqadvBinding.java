/*
 * Binds the lqadv layout's views to typed fields: a help image, a LinearLayout, left and right
 * RelativeLayout panes, a MyRecyclerView list and three text views, all under a RelativeLayout
 * root. Both inflate methods build the tree and pass its root to bind. bind looks up each child by
 * id in field order and throws at the first absent one, so a returned instance has every field
 * set.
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
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class LayoutRoomLqadvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout kaitongLL;

  /**
   * Found by id as a child, unlike parentRL.
   */
  @NonNull
  public final RelativeLayout leftRL;

  /**
   * Not found by id: bind fills this field with the root itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvKaitong;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and only stores references that bind has already checked.
   */
  private LayoutRoomLqadvBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHelp,
      @NonNull LinearLayout kaitongLL, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout parentRL, @NonNull RelativeLayout rightRL,
      @NonNull MyRecyclerView rvList, @NonNull TextView tvKaitong, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.kaitongLL = kaitongLL;
    this.leftRL = leftRL;
    this.parentRL = parentRL;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.tvKaitong = tvKaitong;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomLqadvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomLqadvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens in the next step,
    // when requested.
    View root = inflater.inflate(R.layout.layout_room_lqadv, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, and ClassCastException if the root or
   * a found view does not match its field's type.
   */
  @NonNull
  public static LayoutRoomLqadvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.kaitongLL;
      LinearLayout kaitongLL = ViewBindings.findChildViewById(rootView, id);
      if (kaitongLL == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      // This cast runs after the first three lookups, so a root that is not a RelativeLayout fails
      // here only if iv_help, kaitongLL and leftRL were all found.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_kaitong;
      TextView tvKaitong = ViewBindings.findChildViewById(rootView, id);
      if (tvKaitong == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // parentRL fills both the rootView and parentRL fields.
      return new LayoutRoomLqadvBinding(parentRL, ivHelp, kaitongLL, leftRL, parentRL, rightRL,
          rvList, tvKaitong, tvPrice, tvTitle);
    }
    // id still names the failed lookup. For example, if only tv_price is missing, every earlier
    // lookup succeeded, tv_title is never checked, and the message names tv_price's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
