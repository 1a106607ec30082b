/*
 * Gives typed fields for the activity_buyavatar layout, whose root is a ConstraintLayout: an
 * EditText, an ImageView, two LinearLayouts, six TextViews and one plain View. inflate builds the
 * tree and passes it to bind. bind checks eleven ids in field order and calls the private
 * constructor only when all are found. Otherwise it throws a NullPointerException naming the first
 * id it could not find. The fields are final, so an instance always refers to the views of the
 * tree it was bound from.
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

public final class ActivityBuyavatarBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUsernumber;

  @NonNull
  public final ImageView ivIcon;

  /**
   * One of two LinearLayout fields; otherLL and otherokLL share a type, so their constructor
   * arguments can be swapped without a compile error.
   */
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
   * Declared as a plain View, so the layout may use any view type under this id.
   */
  @NonNull
  public final View viewClickBack;

  /**
   * Eleven arguments, six of them TextViews. bind passes them in declared field order, and a wrong
   * order would compile but bind the wrong views.
   */
  private ActivityBuyavatarBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityBuyavatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. A true attachToParent
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_buyavatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyavatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, from et_usernumber to view_click_back. A break at any step skips
    // every later lookup and leaves id at the one that failed.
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

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityBuyavatarBinding((ConstraintLayout) rootView, etUsernumber, ivIcon,
          otherLL, otherokLL, tvBalancename, tvNick, tvOther, tvPrice, tvSubmit, tvTime,
          viewClickBack);
    }
    // Example: if tv_price is missing, the seven earlier lookups pass, id holds R.id.tv_price at
    // the break, and its full resource name ends the message. Only that first missing id is
    // reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
