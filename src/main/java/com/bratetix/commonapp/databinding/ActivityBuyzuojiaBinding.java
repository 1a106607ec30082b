/*
 * Binds the views of the activity_buyzuojia layout, including a LuxGiftView from the app's widget
 * package, to fifteen typed final fields. The inflate methods inflate the layout and pass its root
 * to bind, and bind can also be used on a root that is already inflated. bind finds each required
 * child by id, throws naming the first one that is absent, and otherwise builds the instance
 * through the private constructor with the root cast to RelativeLayout.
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
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;

/**
 * Differs from the other bindings shown by ivCar, luxGiftView, tvExp, tvName and tvPreview, and
 * has no title bar views.
 */
public final class ActivityBuyzuojiaBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etUsernumber;

  @NonNull
  public final ImageView ivCar;

  /**
   * A custom view type: the inflater constructs it while inflating, so errors from its constructor
   * surface from inflate, not from bind.
   */
  @NonNull
  public final LuxGiftView luxGiftView;

  @NonNull
  public final LinearLayout otherLL;

  @NonNull
  public final LinearLayout otherokLL;

  @NonNull
  public final TextView tvBalancename;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  /**
   * A plain View, so bind only checks that view_click_back exists, whatever its class.
   */
  @NonNull
  public final View viewClickBack;

  /**
   * Reached only through bind, which supplies the root and all fifteen children in field order.
   */
  private ActivityBuyzuojiaBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUsernumber, @NonNull ImageView ivCar, @NonNull LuxGiftView luxGiftView,
      @NonNull LinearLayout otherLL, @NonNull LinearLayout otherokLL,
      @NonNull TextView tvBalancename, @NonNull TextView tvExp, @NonNull TextView tvName,
      @NonNull TextView tvNick, @NonNull TextView tvOther, @NonNull TextView tvPreview,
      @NonNull TextView tvPrice, @NonNull TextView tvSubmit, @NonNull TextView tvTime,
      @NonNull View viewClickBack) {
    this.rootView = rootView;
    this.etUsernumber = etUsernumber;
    this.ivCar = ivCar;
    this.luxGiftView = luxGiftView;
    this.otherLL = otherLL;
    this.otherokLL = otherokLL;
    this.tvBalancename = tvBalancename;
    this.tvExp = tvExp;
    this.tvName = tvName;
    this.tvNick = tvNick;
    this.tvOther = tvOther;
    this.tvPreview = tvPreview;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.viewClickBack = viewClickBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyzuojiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root unattached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyzuojiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root, which bind must cast to
    // RelativeLayout. The parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_buyzuojia, parent, false);
    // With a true flag, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyzuojiaBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    // Fifteen lookups run in field order. The first miss decides the message: a layout missing
    // luxGiftView and tv_exp reports luxGiftView.
    missingId: {
      id = R.id.et_usernumber;
      EditText etUsernumber = ViewBindings.findChildViewById(rootView, id);
      if (etUsernumber == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.luxGiftView;
      LuxGiftView luxGiftView = ViewBindings.findChildViewById(rootView, id);
      if (luxGiftView == null) {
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

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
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

      // The RelativeLayout cast runs after every lookup, so a root of another type throws
      // ClassCastException only once all children are present.
      return new ActivityBuyzuojiaBinding((RelativeLayout) rootView, etUsernumber, ivCar,
          luxGiftView, otherLL, otherokLL, tvBalancename, tvExp, tvName, tvNick, tvOther, tvPreview,
          tvPrice, tvSubmit, tvTime, viewClickBack);
    }
    // Maps the id to its package:type/entry resource name, so the exception text names the missing
    // view, such as one ending in id/tv_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
