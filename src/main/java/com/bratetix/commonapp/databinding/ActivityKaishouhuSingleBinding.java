/*
 * Gives typed, final access to the views of the activity_kaishouhu_single layout, with a
 * LinearLayout root. inflate builds the tree and hands it to bind, and bind can also be called on
 * a tree inflated elsewhere. bind looks up fourteen children in a fixed order and stops at the
 * first one it cannot find. Only a tree that has every id reaches the private constructor, so each
 * public field refers to a real view.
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

public final class ActivityKaishouhuSingleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final MyRecyclerView rvViplist;

  @NonNull
  public final LinearLayout tqLL;

  @NonNull
  public final TextView tvKaitong;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTqmsg;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvViptime;

  @NonNull
  public final LinearLayout viptimeLL;

  private ActivityKaishouhuSingleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull ImageView ivTop, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvViplist,
      @NonNull LinearLayout tqLL, @NonNull TextView tvKaitong, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvTqmsg, @NonNull TextView tvUser,
      @NonNull TextView tvViptime, @NonNull LinearLayout viptimeLL) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.rvViplist = rvViplist;
    this.tqLL = tqLL;
    this.tvKaitong = tvKaitong;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTqmsg = tvTqmsg;
    this.tvUser = tvUser;
    this.tvViptime = tvViptime;
    this.viptimeLL = viptimeLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKaishouhuSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a tree with no parent: nothing is attached and no container layout parameters
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaishouhuSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent, when given, only supplies layout parameters.
    // The explicit addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kaishouhu_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaishouhuSingleBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block to the error path after it.
    // Because id is assigned before each lookup, it names the view that was missing. For example,
    // if both iv_top and tv_price are absent, the message names iv_top, because that lookup runs
    // first.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById returns a generic type that is cast to the declared variable type. A
      // view with this id but of another class therefore throws ClassCastException, not the
      // missing-view exception.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_viplist;
      MyRecyclerView rvViplist = ViewBindings.findChildViewById(rootView, id);
      if (rvViplist == null) {
        break missingId;
      }

      id = R.id.tqLL;
      LinearLayout tqLL = ViewBindings.findChildViewById(rootView, id);
      if (tqLL == null) {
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

      id = R.id.tv_tqmsg;
      TextView tvTqmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTqmsg == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_viptime;
      TextView tvViptime = ViewBindings.findChildViewById(rootView, id);
      if (tvViptime == null) {
        break missingId;
      }

      id = R.id.viptimeLL;
      LinearLayout viptimeLL = ViewBindings.findChildViewById(rootView, id);
      if (viptimeLL == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of the wrong
      // type is reported only when every child id is present.
      return new ActivityKaishouhuSingleBinding((LinearLayout) rootView, ivArrow, ivBack, ivTop,
          leftRL, rightRL, rvViplist, tqLL, tvKaitong, tvPrice, tvTitle, tvTqmsg, tvUser, tvViptime,
          viptimeLL);
    }
    // Converts the failing numeric id into its resource name so the thrown message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
