/*
 * Binds item_tuiguang_shouyi, a RelativeLayout row with seven required TextViews. Either inflate
 * overload builds the view tree and calls bind. bind resolves the seven IDs one after another and
 * keeps the last ID tried in a local variable. As soon as a lookup returns null, it throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemTuiguangShouyiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPointname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsernumber;

  /**
   * Private, so every instance comes from bind with all seven TextViews already found.
   */
  private ItemTuiguangShouyiBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tvLong, @NonNull TextView tvNick, @NonNull TextView tvNum,
      @NonNull TextView tvPointname, @NonNull TextView tvTime, @NonNull TextView tvUsernumber) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvLong = tvLong;
    this.tvNick = tvNick;
    this.tvNum = tvNum;
    this.tvPointname = tvPointname;
    this.tvTime = tvTime;
    this.tvUsernumber = tvUsernumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuiguangShouyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuiguangShouyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root for bind; the optional addView afterwards
    // is what attaches it to parent.
    View root = inflater.inflate(R.layout.item_tuiguang_shouyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuiguangShouyiBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order tv_1, tv_long, tv_nick, tv_num, tv_pointname, tv_time,
    // tv_usernumber. If tv_num is missing, id ends as R.id.tv_num, and tv_pointname, tv_time and
    // tv_usernumber are never looked up.
    missingId: {
      id = R.id.tv_1;
      // findChildViewById searches the whole subtree under rootView. Its generic result is cast to
      // TextView, so a non-TextView with this ID raises ClassCastException instead of taking the
      // missing-view path.
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_long;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pointname;
      TextView tvPointname = ViewBindings.findChildViewById(rootView, id);
      if (tvPointname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_usernumber;
      TextView tvUsernumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernumber == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The argument order must match the
      // constructor, because same-typed arguments in the wrong place would still compile.
      return new ItemTuiguangShouyiBinding((RelativeLayout) rootView, tv1, tvLong, tvNick, tvNum,
          tvPointname, tvTime, tvUsernumber);
    }
    // getResourceName gives the package:type/entry form of the failing ID, so the message
    // identifies which of the seven views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
