/*
 * Binds the activity_xingtanshouyirecord layout: eight child views found by id are kept in final
 * public fields beside a LinearLayout root. The inflate overloads create the tree and funnel into
 * bind, so bind's checks run whichever entry point is used. bind assigns each id before its
 * lookup. When a lookup returns null, control leaves the labelled block with that id still set,
 * and it is turned into a resource name for the exception text.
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

import lib.viewpager.banner.ConvenientBanner;

public final class ActivityXingtanshouyirecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a LinearLayout only because bind casts the inflated root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner cbBanner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvFan;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class under the underline id satisfies bind. Only its
   * presence is checked.
   */
  @NonNull
  public final View underline;

  /**
   * tvFan, tvFav and tvTitle are all TextViews passed by position, so a reordering mistake in
   * bind's call would compile and silently cross their fields.
   */
  private ActivityXingtanshouyirecordBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner cbBanner, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL, @NonNull TextView tvFan,
      @NonNull TextView tvFav, @NonNull TextView tvTitle, @NonNull View underline) {
    this.rootView = rootView;
    this.cbBanner = cbBanner;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvFan = tvFan;
    this.tvFav = tvFav;
    this.tvTitle = tvTitle;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXingtanshouyirecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to resolve against, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXingtanshouyirecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. Attachment is done separately, so the
    // inflater's return value is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_xingtanshouyirecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXingtanshouyirecordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_banner;
      // The local's declared type adds a cast to the lookup result. If the view under cb_banner is
      // not a ConvenientBanner, this line throws ClassCastException rather than reporting a
      // missing view.
      ConvenientBanner cbBanner = ViewBindings.findChildViewById(rootView, id);
      if (cbBanner == null) {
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

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tv_fan;
      TextView tvFan = ViewBindings.findChildViewById(rootView, id);
      if (tvFan == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Only reached after all eight lookups return non-null, so no field of the new instance is
      // ever null.
      return new ActivityXingtanshouyirecordBinding((LinearLayout) rootView, cbBanner, ivBack,
          leftRL, rightRL, tvFan, tvFav, tvTitle, underline);
    }
    // getResourceName gives the qualified name of the id that failed, such as its package and
    // entry, making the message point at the exact layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
