/*
 * Binds the views of the activity_buytietiao layout to typed final fields on an instance rooted at
 * a ConstraintLayout. Both inflate methods inflate the layout and pass its root to bind, and bind
 * can also be called on a root that is already inflated. bind requires eleven children by id and
 * passes them, with the root, to the private constructor. getRoot returns that root.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

/**
 * Unlike the other bindings shown, this one has no ivBack, tvTitle or left and right containers;
 * ivIcon and a ConstraintLayout root stand in their place.
 */
public final class ActivityBuytietiaoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUsernumber;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout otherLL;

  @NonNull
  public final LinearLayout otherokLL;

  @NonNull
  public final TextView tvBalancename;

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

  /**
   * A plain View field: bind accepts whatever class carries the view_click_back id.
   */
  @NonNull
  public final View viewClickBack;

  /**
   * Reached only from bind, so every field is non-null by the time a caller sees the instance.
   */
  private ActivityBuytietiaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etUsernumber, @NonNull ImageView ivIcon, @NonNull LinearLayout otherLL,
      @NonNull LinearLayout otherokLL, @NonNull TextView tvBalancename, @NonNull TextView tvNick,
      @NonNull TextView tvOther, @NonNull TextView tvPrice, @NonNull TextView tvSubmit,
      @NonNull TextView tvTime, @NonNull View viewClickBack) {
    this.rootView = rootView;
    this.etUsernumber = etUsernumber;
    this.ivIcon = ivIcon;
    this.otherLL = otherLL;
    this.otherokLL = otherokLL;
    this.tvBalancename = tvBalancename;
    this.tvNick = tvNick;
    this.tvOther = tvOther;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.viewClickBack = viewClickBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuytietiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent: no attachment, and no parent LayoutParams for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuytietiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root even when a
    // parent is given. That root is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.activity_buytietiao, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuytietiaoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    // The lookup order fixes which id is reported: with both iv_icon and tv_submit absent, the
    // error names iv_icon.
    missingId: {
      id = R.id.et_usernumber;
      EditText etUsernumber = ViewBindings.findChildViewById(rootView, id);
      if (etUsernumber == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tv_balancename;
      TextView tvBalancename = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancename == null) {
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

      id = R.id.view_click_back;
      View viewClickBack = ViewBindings.findChildViewById(rootView, id);
      if (viewClickBack == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, but only after
      // all eleven children were found.
      return new ActivityBuytietiaoBinding((ConstraintLayout) rootView, etUsernumber, ivIcon,
          otherLL, otherokLL, tvBalancename, tvNick, tvOther, tvPrice, tvSubmit, tvTime,
          viewClickBack);
    }
    // getResourceName gives the package:type/entry form, so the message names the view and not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
