/*
 * Binds the views of the activity_buylianghao layout to typed final fields, so callers reach each
 * one without repeated lookups. An instance comes either from one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or from bind called directly on a root that
 * is already inflated. bind looks up all fifteen required children by id and hands them, with the
 * root, to the private constructor. getRoot then returns the RelativeLayout root.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

/**
 * Holds one reference per required view. Every field is final and assigned once in the private
 * constructor, so an instance never mixes views from two different inflations.
 */
public final class ActivityBuylianghaoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as RelativeLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etUsernumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout otherLL;

  @NonNull
  public final LinearLayout otherokLL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvBalancename;

  @NonNull
  public final TextView tvHaoma;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with the view_click_back id satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View viewClickBack;

  /**
   * Only bind calls this, passing the root and then the children in the order it finds them.
   * Adding a view therefore means changing this signature, the field list and the bind call
   * together.
   */
  private ActivityBuylianghaoBinding(@NonNull RelativeLayout rootView, @NonNull EditText etUsernumber,
      @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL, @NonNull LinearLayout otherLL,
      @NonNull LinearLayout otherokLL, @NonNull RelativeLayout rightRL,
      @NonNull TextView tvBalancename, @NonNull TextView tvHaoma, @NonNull TextView tvNick,
      @NonNull TextView tvOther, @NonNull TextView tvPrice, @NonNull TextView tvSubmit,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewClickBack) {
    this.rootView = rootView;
    this.etUsernumber = etUsernumber;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.otherLL = otherLL;
    this.otherokLL = otherokLL;
    this.rightRL = rightRL;
    this.tvBalancename = tvBalancename;
    this.tvHaoma = tvHaoma;
    this.tvNick = tvNick;
    this.tvOther = tvOther;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewClickBack = viewClickBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuylianghaoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root have nothing to resolve against, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuylianghaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, while attach
    // is always false. The addView below does the attaching, so the value kept here is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_buylianghao, parent, false);
    // When the flag is true and parent is null, parent.addView throws NullPointerException, so
    // attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuylianghaoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    // Views are checked in field order, and only the first missing one is reported; a layout that
    // lacks both tv_price and tv_time fails naming tv_price.
    missingId: {
      id = R.id.et_usernumber;
      EditText etUsernumber = ViewBindings.findChildViewById(rootView, id);
      if (etUsernumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.otherLL;
      LinearLayout otherLL = ViewBindings.findChildViewById(rootView, id);
      if (otherLL == null) {
        break missingId;
      }

      id = R.id.otherokLL;
      LinearLayout otherokLL = ViewBindings.findChildViewById(rootView, id);
      if (otherokLL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tv_balancename;
      TextView tvBalancename = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancename == null) {
        break missingId;
      }

      id = R.id.tv_haoma;
      TextView tvHaoma = ViewBindings.findChildViewById(rootView, id);
      if (tvHaoma == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_click_back;
      View viewClickBack = ViewBindings.findChildViewById(rootView, id);
      if (viewClickBack == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, so a root that is not a
      // RelativeLayout fails here with ClassCastException instead of the missing-id error.
      return new ActivityBuylianghaoBinding((RelativeLayout) rootView, etUsernumber, ivBack,
          leftRL, otherLL, otherokLL, rightRL, tvBalancename, tvHaoma, tvNick, tvOther, tvPrice,
          tvSubmit, tvTime, tvTitle, viewClickBack);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // ends in something like id/iv_back rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
