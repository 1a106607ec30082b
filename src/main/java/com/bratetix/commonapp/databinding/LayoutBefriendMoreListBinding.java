/*
 * Binds the befriend-more list layout, whose root is itself one of the exposed views. inflate
 * creates the layout and defers to bind. bind takes the root as llBefriendMore and searches for
 * the other seven children by id, in declaration order. All eight references and the root end up
 * in final public fields of an instance that is built only after every lookup succeeds. A missing
 * child makes bind throw a NullPointerException naming its resource.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutBefriendMoreListBinding implements ViewBinding {
  /**
   * Same object as llBefriendMore; both are filled from the one rootView cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public alias of the root, so callers can reach it through a named field as well as through
   * getRoot.
   */
  @NonNull
  public final LinearLayout llBefriendMore;

  @NonNull
  public final RelativeLayout rlBefriendMore2;

  @NonNull
  public final TextView tvBefriendMoreList1;

  @NonNull
  public final TextView tvBefriendMoreList2;

  @NonNull
  public final TextView tvBefriendMoreList3;

  @NonNull
  public final TextView tvBefriendMoreList4;

  @NonNull
  public final TextView tvFilterOnOff;

  @NonNull
  public final View viewBefriendBg;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * llBefriendMore.
   */
  private LayoutBefriendMoreListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBefriendMore, @NonNull RelativeLayout rlBefriendMore2,
      @NonNull TextView tvBefriendMoreList1, @NonNull TextView tvBefriendMoreList2,
      @NonNull TextView tvBefriendMoreList3, @NonNull TextView tvBefriendMoreList4,
      @NonNull TextView tvFilterOnOff, @NonNull View viewBefriendBg) {
    this.rootView = rootView;
    this.llBefriendMore = llBefriendMore;
    this.rlBefriendMore2 = rlBefriendMore2;
    this.tvBefriendMoreList1 = tvBefriendMoreList1;
    this.tvBefriendMoreList2 = tvBefriendMoreList2;
    this.tvBefriendMoreList3 = tvBefriendMoreList3;
    this.tvBefriendMoreList4 = tvBefriendMoreList4;
    this.tvFilterOnOff = tvFilterOnOff;
    this.viewBefriendBg = viewBefriendBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBefriendMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by addView after inflation rather than by the inflater, so bind
   * always receives the layout's own root; passing true with a null parent throws at addView.
   */
  @NonNull
  public static LayoutBefriendMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_befriend_more_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBefriendMoreListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is used directly instead of being searched for, so this entry can never trigger
      // the missing-view error; a root that is not a LinearLayout fails here with a
      // ClassCastException before any lookup runs.
      LinearLayout llBefriendMore = (LinearLayout) rootView;

      id = R.id.rl_befriend_more_2;
      RelativeLayout rlBefriendMore2 = ViewBindings.findChildViewById(rootView, id);
      if (rlBefriendMore2 == null) {
        break missingId;
      }

      id = R.id.tv_befriend_more_list_1;
      TextView tvBefriendMoreList1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBefriendMoreList1 == null) {
        break missingId;
      }

      id = R.id.tv_befriend_more_list_2;
      TextView tvBefriendMoreList2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBefriendMoreList2 == null) {
        break missingId;
      }

      id = R.id.tv_befriend_more_list_3;
      TextView tvBefriendMoreList3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBefriendMoreList3 == null) {
        break missingId;
      }

      id = R.id.tv_befriend_more_list_4;
      TextView tvBefriendMoreList4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBefriendMoreList4 == null) {
        break missingId;
      }

      id = R.id.tv_filter_on_off;
      TextView tvFilterOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOnOff == null) {
        break missingId;
      }

      id = R.id.view_befriend_bg;
      View viewBefriendBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBefriendBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the same cast root is passed for
      // both rootView and llBefriendMore.
      return new LayoutBefriendMoreListBinding((LinearLayout) rootView, llBefriendMore,
          rlBefriendMore2, tvBefriendMoreList1, tvBefriendMoreList2, tvBefriendMoreList3,
          tvBefriendMoreList4, tvFilterOnOff, viewBefriendBg);
    }
    // For example, if tv_befriend_more_list_3 is absent, id still holds that value and the message
    // ends with "<package>:id/tv_befriend_more_list_3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
