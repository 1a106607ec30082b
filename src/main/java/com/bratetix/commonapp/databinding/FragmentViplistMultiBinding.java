/*
 * Gives typed access to the views of the fragment_viplist_multi layout, whose root is a
 * LinearLayout. The inflate overloads create the view tree and pass its root to bind. bind looks
 * up each required child by id and hands the results to the private constructor. A missing child
 * stops construction with a NullPointerException naming that id. llParent is the root itself and
 * is the same object getRoot returns.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class FragmentViplistMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTop;

  /**
   * bind assigns the root view here rather than finding a child, so llParent and getRoot() refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final MyRecyclerView rvViplist;

  @NonNull
  public final LinearLayout tqLL;

  @NonNull
  public final TextView tvHeise;

  @NonNull
  public final TextView tvHuangse;

  @NonNull
  public final TextView tvKaitong;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTqmsg;

  @NonNull
  public final TextView tvViptime;

  @NonNull
  public final TextView tvZise;

  @NonNull
  public final LinearLayout viptimeLL;

  /**
   * Reachable only from bind, after every lookup has passed its null check. The argument order
   * must line up with the field assignments below.
   */
  private FragmentViplistMultiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivTop, @NonNull LinearLayout llParent, @NonNull MyRecyclerView rvViplist,
      @NonNull LinearLayout tqLL, @NonNull TextView tvHeise, @NonNull TextView tvHuangse,
      @NonNull TextView tvKaitong, @NonNull TextView tvPrice, @NonNull TextView tvTqmsg,
      @NonNull TextView tvViptime, @NonNull TextView tvZise, @NonNull LinearLayout viptimeLL) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivTop = ivTop;
    this.llParent = llParent;
    this.rvViplist = rvViplist;
    this.tqLL = tqLL;
    this.tvHeise = tvHeise;
    this.tvHuangse = tvHuangse;
    this.tvKaitong = tvKaitong;
    this.tvPrice = tvPrice;
    this.tvTqmsg = tvTqmsg;
    this.tvViptime = tvViptime;
    this.tvZise = tvZise;
    this.viptimeLL = viptimeLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViplistMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViplistMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and bind can search under it;
    // the parent only shapes the root's LayoutParams. When attachToParent is true, parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_viplist_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViplistMultiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Finishing normally means returning from inside the block; falling out of it happens only
    // through a break.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so there is no null check here and id is not
      // changed. A root that is not a LinearLayout throws a ClassCastException at this point.
      LinearLayout llParent = (LinearLayout) rootView;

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

      id = R.id.tv_heise;
      TextView tvHeise = ViewBindings.findChildViewById(rootView, id);
      if (tvHeise == null) {
        break missingId;
      }

      id = R.id.tv_huangse;
      TextView tvHuangse = ViewBindings.findChildViewById(rootView, id);
      if (tvHuangse == null) {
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

      id = R.id.tv_tqmsg;
      TextView tvTqmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTqmsg == null) {
        break missingId;
      }

      id = R.id.tv_viptime;
      TextView tvViptime = ViewBindings.findChildViewById(rootView, id);
      if (tvViptime == null) {
        break missingId;
      }

      id = R.id.tv_zise;
      TextView tvZise = ViewBindings.findChildViewById(rootView, id);
      if (tvZise == null) {
        break missingId;
      }

      id = R.id.viptimeLL;
      LinearLayout viptimeLL = ViewBindings.findChildViewById(rootView, id);
      if (viptimeLL == null) {
        break missingId;
      }

      return new FragmentViplistMultiBinding((LinearLayout) rootView, ivArrow, ivTop, llParent,
          rvViplist, tqLL, tvHeise, tvHuangse, tvKaitong, tvPrice, tvTqmsg, tvViptime, tvZise,
          viptimeLL);
    }
    // Reached only through a break, with id holding the first view that was not found; its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
