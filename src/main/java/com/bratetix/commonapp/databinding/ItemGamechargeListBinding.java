/*
 * Binds the item_gamecharge_list layout, a RelativeLayout root with one ImageView and four
 * TextViews, to typed fields. The inflate overloads expand the layout and delegate to bind, which
 * is also the entry point for a root that already exists. bind looks up the children in a fixed
 * order, iv_gou first, and stops at the first one missing. On success every field is non-null; on
 * failure the exception names the missing id.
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

public final class ItemGamechargeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final TextView tvBalance2;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvShell;

  private ItemGamechargeListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGou,
      @NonNull TextView tvBalance2, @NonNull TextView tvDes, @NonNull TextView tvRmb,
      @NonNull TextView tvShell) {
    this.rootView = rootView;
    this.ivGou = ivGou;
    this.tvBalance2 = tvBalance2;
    this.tvDes = tvDes;
    this.tvRmb = tvRmb;
    this.tvShell = tvShell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the source of layout params, because attachToParent is handled
    // separately.
    View view = inflater.inflate(R.layout.item_gamecharge_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemGamechargeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id carries the most recent lookup out of this block, so after a break, such as a missing
    // tv_des, the message names that id and not a later one.
    missingId: {
      // The ImageView is looked up first; if it is missing, none of the TextViews are searched.
      id = R.id.iv_gou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.tv_balance2;
      TextView tvBalance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance2 == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_shell;
      TextView tvShell = ViewBindings.findChildViewById(rootView, id);
      if (tvShell == null) {
        break missingId;
      }

      // Reached only after all five views were found; a root that is not a RelativeLayout fails
      // this cast.
      return new ItemGamechargeListBinding((RelativeLayout) rootView, ivGou, tvBalance2, tvDes,
          tvRmb, tvShell);
    }
    // getResourceName gives the readable name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
