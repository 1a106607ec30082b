/*
 * Binds the layout R.layout.activity_videotop_buy under a LinearLayout root. inflate builds the
 * tree, and bind resolves each view field by id in field order before passing them all to the
 * private constructor. Unlike parentFL in ActivityVideoroomBinding, no view field here is taken
 * from the root itself; every one comes from a lookup. The first id that cannot be found stops the
 * lookups and is reported by name in a NullPointerException, so a caller gets either a binding
 * with every reference set or an exception.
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

public final class ActivityVideotopBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * Typed as MyRecyclerView, so the view with id rv_paylist must be that class or a subclass, or
   * the cast inside the lookup throws ClassCastException.
   */
  @NonNull
  public final MyRecyclerView rvPaylist;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideodes;

  @NonNull
  public final TextView tvVideotitle;

  private ActivityVideotopBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull ImageView ivHelp, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvPaylist, @NonNull TextView tvBuy,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvVideodes,
      @NonNull TextView tvVideotitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivHelp = ivHelp;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.rvPaylist = rvPaylist;
    this.tvBuy = tvBuy;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVideodes = tvVideodes;
    this.tvVideotitle = tvVideotitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityVideotopBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideotopBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here, so the returned root is the LinearLayout itself
    // and not parent.
    View root = inflater.inflate(R.layout.activity_videotop_buy, parent, false);
    // Because attaching is done by hand, parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-built tree of this layout and only looks views up, so it can bind a view
   * that was inflated elsewhere.
   */
  @NonNull
  public static ActivityVideotopBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookup order follows field order: if both iv_back and tv_buy are missing, only iv_back is
      // reported, because the block exits at the first failure.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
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

      id = R.id.rv_paylist;
      MyRecyclerView rvPaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvPaylist == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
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

      id = R.id.tv_videodes;
      TextView tvVideodes = ViewBindings.findChildViewById(rootView, id);
      if (tvVideodes == null) {
        break missingId;
      }

      id = R.id.tv_videotitle;
      TextView tvVideotitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideotitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout. The
      // arguments must stay in constructor order, since several share a type and a swap would
      // still compile.
      return new ActivityVideotopBuyBinding((LinearLayout) rootView, ivBack, ivCover, ivHelp,
          leftRL, rightRL, rvPaylist, tvBuy, tvPrice, tvTitle, tvVideodes, tvVideotitle);
    }
    // Reached only after a break; id still holds the id of the lookup that failed, which
    // getResourceName turns into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
