/*
 * Binds the views of the activity_buyvip layout to fourteen typed final fields on an instance
 * whose root is a LinearLayout. The inflate methods inflate the layout and forward its root to
 * bind, which can also be called on a root that is already inflated. bind requires every child by
 * id, stops at the first one it cannot find, and otherwise builds the instance through the private
 * constructor. getRoot returns the root.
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
 * Has the same header views as the lianghao binding but no tvHaoma and no viewClickBack; tvVip is
 * the extra field.
 */
public final class ActivityBuyvipBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Only this binding of the four requires tv_vip; the layout must contain it, or bind fails.
   */
  @NonNull
  public final TextView tvVip;

  /**
   * Called only by bind after every lookup has succeeded, so no field can hold null.
   */
  private ActivityBuyvipBinding(@NonNull LinearLayout rootView, @NonNull EditText etUsernumber,
      @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL, @NonNull LinearLayout otherLL,
      @NonNull LinearLayout otherokLL, @NonNull RelativeLayout rightRL,
      @NonNull TextView tvBalancename, @NonNull TextView tvNick, @NonNull TextView tvOther,
      @NonNull TextView tvPrice, @NonNull TextView tvSubmit, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.etUsernumber = etUsernumber;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.otherLL = otherLL;
    this.otherokLL = otherokLL;
    this.rightRL = rightRL;
    this.tvBalancename = tvBalancename;
    this.tvNick = tvNick;
    this.tvOther = tvOther;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyvipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given LayoutParams from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, even when a parent is given, so the result is the layout root
    // and not the parent. That matters because bind casts the result to LinearLayout.
    View root = inflater.inflate(R.layout.activity_buyvip, parent, false);
    // Attaching with a null parent throws NullPointerException at addView, so a true flag needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyvipBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    // Checks run in field order, and the first failure ends the search: if rightRL and tv_vip are
    // both missing, only rightRL is reported.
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

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type surfaces as ClassCastException only
      // when all fourteen children exist.
      return new ActivityBuyvipBinding((LinearLayout) rootView, etUsernumber, ivBack, leftRL,
          otherLL, otherokLL, rightRL, tvBalancename, tvNick, tvOther, tvPrice, tvSubmit, tvTime,
          tvTitle, tvVip);
    }
    // Resolves the id to its package:type/entry name for the message; an id unknown to the
    // resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
