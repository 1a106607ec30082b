/*
 * Binds one inflated item_oto_grid tree, a LinearLayout root holding a cover area, a price area
 * and a user area, along with the views inside them. The inflate overloads create the tree and
 * call bind. bind searches the root's descendants for eight IDs in order, so a view nested inside
 * coverRL or priceLL is found as well as a direct child. It returns a binding only when all eight
 * are present.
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
import com.bratetix.commonapp.widget.view.user.SummaryView;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemOtoGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cover area, price area and user area layouts are exposed as containers, so callers can
   * toggle or style a whole area as well as its inner views.
   */
  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final XfermodeImageView ivCover;

  @NonNull
  public final LinearLayout priceLL;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtoStatus;

  @NonNull
  public final TextView tvPrice;

  /**
   * The field keeps the layout's spelling tvSumary, and its type is the app's SummaryView rather
   * than a TextView.
   */
  @NonNull
  public final SummaryView tvSumary;

  @NonNull
  public final RelativeLayout userRL;

  /**
   * The constructor is private, so bind is the only path that creates an instance, after all eight
   * views are checked.
   */
  private ItemOtoGridBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout coverRL,
      @NonNull XfermodeImageView ivCover, @NonNull LinearLayout priceLL, @NonNull TextView tvName,
      @NonNull TextView tvOtoStatus, @NonNull TextView tvPrice, @NonNull SummaryView tvSumary,
      @NonNull RelativeLayout userRL) {
    this.rootView = rootView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.priceLL = priceLL;
    this.tvName = tvName;
    this.tvOtoStatus = tvOtoStatus;
    this.tvPrice = tvPrice;
    this.tvSumary = tvSumary;
    this.userRL = userRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent contributes only layout params. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_oto_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtoGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left by break at the first null result. id was assigned just before
    // that lookup and so identifies the missing view.
    missingId: {
      id = R.id.coverRL;
      RelativeLayout coverRL = ViewBindings.findChildViewById(rootView, id);
      if (coverRL == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      XfermodeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.priceLL;
      LinearLayout priceLL = ViewBindings.findChildViewById(rootView, id);
      if (priceLL == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_oto_status;
      TextView tvOtoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOtoStatus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sumary;
      // The view found under this ID must be a SummaryView or subclass, or the assignment throws
      // ClassCastException.
      SummaryView tvSumary = ViewBindings.findChildViewById(rootView, id);
      if (tvSumary == null) {
        break missingId;
      }

      id = R.id.userRL;
      RelativeLayout userRL = ViewBindings.findChildViewById(rootView, id);
      if (userRL == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new ItemOtoGridBinding((LinearLayout) rootView, coverRL, ivCover, priceLL, tvName,
          tvOtoStatus, tvPrice, tvSumary, userRL);
    }
    // For example, with coverRL, iv_cover and priceLL present but tv_name absent, the message
    // names tv_name, and the four later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
