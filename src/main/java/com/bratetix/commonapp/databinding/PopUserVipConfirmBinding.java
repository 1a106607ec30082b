/*
 * Holds typed references to the views of the pop_user_vip_confirm layout: a LinearLayout root with
 * a Button, a CheckBox, a RecyclerView and four TextViews. inflate builds the tree and passes it
 * to bind. bind resolves the seven ids in order, throws with the name of the first one it cannot
 * find, and calls the constructor only after all seven are found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class PopUserVipConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * Only the reference is bound; no adapter is attached here, so the list shows items only after a
   * caller sets one.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipToken;

  private PopUserVipConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull CheckBox cbAgreement, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvAgreement, @NonNull TextView tvTitle, @NonNull TextView tvVipDate,
      @NonNull TextView tvVipToken) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbAgreement = cbAgreement;
    this.rvProducts = rvProducts;
    this.tvAgreement = tvAgreement;
    this.tvTitle = tvTitle;
    this.tvVipDate = tvVipDate;
    this.tvVipToken = tvVipToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUserVipConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUserVipConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; a given
    // parent only supplies LayoutParams, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.pop_user_vip_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUserVipConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to the missing id. For example, if tv_vip_date is
    // absent, btn_pay through tv_title are found, id ends as R.id.tv_vip_date, and tv_vip_token is
    // never looked up.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_token;
      TextView tvVipToken = ViewBindings.findChildViewById(rootView, id);
      if (tvVipToken == null) {
        break missingId;
      }

      return new PopUserVipConfirmBinding((LinearLayout) rootView, btnPay, cbAgreement, rvProducts,
          tvAgreement, tvTitle, tvVipDate, tvVipToken);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable
    // package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
