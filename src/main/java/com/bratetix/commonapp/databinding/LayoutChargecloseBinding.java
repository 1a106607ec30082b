/*
 * Holds typed references to the views of the layout_chargeclose layout, so callers reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the view tree and
 * hands its root to bind, or they call bind on a root that is already inflated. bind resolves each
 * required child once, in a fixed order. It either returns a fully filled instance or throws an
 * exception naming the first absent ID.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutChargecloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copy1LL;

  @NonNull
  public final LinearLayout copy2LL;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it, so this
   * field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout parentLL;

  @NonNull
  public final TextView tvCcBalance;

  @NonNull
  public final TextView tvKf1;

  @NonNull
  public final TextView tvKf2;

  @NonNull
  public final TextView tvWx1;

  @NonNull
  public final TextView tvWx2;

  private LayoutChargecloseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout copy1LL,
      @NonNull LinearLayout copy2LL, @NonNull LinearLayout parentLL, @NonNull TextView tvCcBalance,
      @NonNull TextView tvKf1, @NonNull TextView tvKf2, @NonNull TextView tvWx1,
      @NonNull TextView tvWx2) {
    this.rootView = rootView;
    this.copy1LL = copy1LL;
    this.copy2LL = copy2LL;
    this.parentLL = parentLL;
    this.tvCcBalance = tvCcBalance;
    this.tvKf1 = tvKf1;
    this.tvKf2 = tvKf2;
    this.tvWx1 = tvWx1;
    this.tvWx2 = tvWx2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargecloseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargecloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and
    // attaching is done by the addView below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_chargeclose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargecloseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so at a break it names the view that was not found. For
    // example, if copy1LL is found and copy2LL is not, the message names copy2LL.
    missingId: {
      id = R.id.copy1LL;
      LinearLayout copy1LL = ViewBindings.findChildViewById(rootView, id);
      if (copy1LL == null) {
        break missingId;
      }

      id = R.id.copy2LL;
      LinearLayout copy2LL = ViewBindings.findChildViewById(rootView, id);
      if (copy2LL == null) {
        break missingId;
      }

      // The child search does not match the root itself, hence the cast. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-ID exception.
      LinearLayout parentLL = (LinearLayout) rootView;

      id = R.id.tv_cc_balance;
      TextView tvCcBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCcBalance == null) {
        break missingId;
      }

      id = R.id.tv_kf1;
      TextView tvKf1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKf1 == null) {
        break missingId;
      }

      id = R.id.tv_kf2;
      TextView tvKf2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKf2 == null) {
        break missingId;
      }

      id = R.id.tv_wx1;
      TextView tvWx1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWx1 == null) {
        break missingId;
      }

      id = R.id.tv_wx2;
      TextView tvWx2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWx2 == null) {
        break missingId;
      }

      return new LayoutChargecloseBinding((LinearLayout) rootView, copy1LL, copy2LL, parentLL,
          tvCcBalance, tvKf1, tvKf2, tvWx1, tvWx2);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
