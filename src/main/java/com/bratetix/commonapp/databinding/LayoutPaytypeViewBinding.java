/*
 * Binds layout_paytype_view, rooted at a RelativeLayout, to one ImageView and two TextViews. The
 * inflate overloads create the tree and delegate to bind. bind looks up iv_pay_type, tv_pay_bili
 * and tv_pay_type in that order, then either returns a full binding or throws naming the first ID
 * not found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutPaytypeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final TextView tvPayBili;

  @NonNull
  public final TextView tvPayType;

  private LayoutPaytypeViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPayType,
      @NonNull TextView tvPayBili, @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.ivPayType = ivPayType;
    this.tvPayBili = tvPayBili;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaytypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the addView branch in the other overload is never taken from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaytypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_paytype_view, parent, false);
    // Attaching happens after inflation, so callers asking for it must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaytypeViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and falls through to the exception below.
    missingId: {
      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_bili;
      TextView tvPayBili = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBili == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutPaytypeViewBinding((RelativeLayout) rootView, ivPayType, tvPayBili,
          tvPayType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
