/*
 * Gives typed access to the activity_kaishouhu_multi layout: a LinearLayout root and sixteen child
 * views, all required. Either inflate overload builds the tree and passes the root to bind. bind
 * can also be used on an already inflated tree. It checks the sixteen IDs one after another and
 * creates the immutable instance only if all are found; otherwise it throws with the name of the
 * first missing ID.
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

public final class ActivityKaishouhuMultiBinding implements ViewBinding {
  /**
   * Private, and handed out only through getRoot.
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
  public final TextView tvJianxi;

  @NonNull
  public final TextView tvKaitong;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTianshi;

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

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private ActivityKaishouhuMultiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull ImageView ivTop, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvViplist,
      @NonNull LinearLayout tqLL, @NonNull TextView tvJianxi, @NonNull TextView tvKaitong,
      @NonNull TextView tvPrice, @NonNull TextView tvTianshi, @NonNull TextView tvTitle,
      @NonNull TextView tvTqmsg, @NonNull TextView tvUser, @NonNull TextView tvViptime,
      @NonNull LinearLayout viptimeLL) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.rvViplist = rvViplist;
    this.tqLL = tqLL;
    this.tvJianxi = tvJianxi;
    this.tvKaitong = tvKaitong;
    this.tvPrice = tvPrice;
    this.tvTianshi = tvTianshi;
    this.tvTitle = tvTitle;
    this.tvTqmsg = tvTqmsg;
    this.tvUser = tvUser;
    this.tvViptime = tvViptime;
    this.viptimeLL = viptimeLL;
  }

  /**
   * Returns the root that bind cast from its argument, that is, the view that was inflated or
   * passed in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the root comes back detached and without layout params from a
   * parent.
   */
  @NonNull
  public static ActivityKaishouhuMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaishouhuMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's own root for bind. parent is used
    // only to build its layout params.
    View root = inflater.inflate(R.layout.activity_kaishouhu_multi, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    // The add happens before bind, so a later bind failure still leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaishouhuMultiBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    // Any lookup returning null breaks here to the error path, with id holding that lookup's ID.
    // Falling through to the return means all sixteen views were found.
    missingId: {
      // Setting id before each lookup keeps the message accurate. Lookup order decides which ID is
      // reported when several are missing: with both iv_arrow and tv_user absent, iv_arrow is
      // named.
      id = R.id.iv_arrow;
      // The found view is cast to this local's type. A view with the right ID but the wrong class
      // throws ClassCastException instead of being reported as missing.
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

      id = R.id.tv_jianxi;
      TextView tvJianxi = ViewBindings.findChildViewById(rootView, id);
      if (tvJianxi == null) {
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

      id = R.id.tv_tianshi;
      TextView tvTianshi = ViewBindings.findChildViewById(rootView, id);
      if (tvTianshi == null) {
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

      // Casting the root to LinearLayout means a tree topped by any other view type throws
      // ClassCastException, even with all children present.
      return new ActivityKaishouhuMultiBinding((LinearLayout) rootView, ivArrow, ivBack, ivTop,
          leftRL, rightRL, rvViplist, tqLL, tvJianxi, tvKaitong, tvPrice, tvTianshi, tvTitle,
          tvTqmsg, tvUser, tvViptime, viptimeLL);
    }
    // getResourceName gives a readable package:type/entry name for the missing ID. It throws
    // Resources.NotFoundException itself when the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, inside bind, keeps a missing view from surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
