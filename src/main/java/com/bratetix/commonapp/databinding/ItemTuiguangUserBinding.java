/*
 * Binds item_tuiguang_user, a RelativeLayout row with seven required TextViews. inflate creates
 * the layout and passes its root to bind. bind finds each child by ID in field order and returns a
 * binding only when all seven exist. Otherwise it throws a NullPointerException that names the
 * first ID it could not find.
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

public final class ItemTuiguangUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsernumber;

  /**
   * Private, so construction goes through bind, which supplies a found view for each parameter.
   */
  private ItemTuiguangUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv0,
      @NonNull TextView tv1, @NonNull TextView tvLong, @NonNull TextView tvNick,
      @NonNull TextView tvNum, @NonNull TextView tvTime, @NonNull TextView tvUsernumber) {
    this.rootView = rootView;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tvLong = tvLong;
    this.tvNick = tvNick;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvUsernumber = tvUsernumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuiguangUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuiguangUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind casts. Attaching
    // happens only through the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tuiguang_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuiguangUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order tv_0, tv_1, tv_long, tv_nick, tv_num, tv_time, tv_usernumber. For
    // example, a layout without tv_nick and tv_time stops at tv_nick, leaving id equal to
    // R.id.tv_nick.
    missingId: {
      id = R.id.tv_0;
      // The lookup covers all descendants of rootView, not only its direct children. A view found
      // with this ID must be a TextView, or the assignment's cast throws ClassCastException.
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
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

      // All seven views were found. Arguments must follow the constructor's order, since
      // misplacing one TextView would compile but bind the wrong field.
      return new ItemTuiguangUserBinding((RelativeLayout) rootView, tv0, tv1, tvLong, tvNick, tvNum,
          tvTime, tvUsernumber);
    }
    // Converts the ID held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
