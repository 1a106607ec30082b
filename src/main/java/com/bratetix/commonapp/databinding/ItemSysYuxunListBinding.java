/*
 * Binds item_sys_yuxun_list, a RelativeLayout row with one ImageView, ivRtImg, and five TextViews.
 * inflate creates the layout and calls bind. bind looks up the six children in a fixed order and
 * builds the binding only if all of them are present. The first absent child ends the lookups and
 * is named in the thrown NullPointerException.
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

public final class ItemSysYuxunListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRtImg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTimeDate;

  @NonNull
  public final TextView tvTxt;

  @NonNull
  public final TextView tvUser;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ItemSysYuxunListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRtImg,
      @NonNull TextView tvDes, @NonNull TextView tvLocation, @NonNull TextView tvTimeDate,
      @NonNull TextView tvTxt, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivRtImg = ivRtImg;
    this.tvDes = tvDes;
    this.tvLocation = tvLocation;
    this.tvTimeDate = tvTimeDate;
    this.tvTxt = tvTxt;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysYuxunListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysYuxunListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root itself, which is what bind expects;
    // attaching is then left to the explicit addView.
    View root = inflater.inflate(R.layout.item_sys_yuxun_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysYuxunListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order iv_rt_img, tv_des, tv_location, tv_time_date, tv_txt, tv_user, and
    // only the earliest missing one is reported. For example, a layout lacking both tv_location
    // and tv_user yields a message about tv_location.
    missingId: {
      id = R.id.iv_rt_img;
      // findChildViewById searches rootView's descendants; a match whose class does not fit the
      // assigned type fails with ClassCastException rather than a null result.
      ImageView ivRtImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRtImg == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time_date;
      TextView tvTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The arguments follow the constructor's parameter
      // order, and swapping two TextView arguments would still compile but attach the wrong views
      // to the fields.
      return new ItemSysYuxunListBinding((RelativeLayout) rootView, ivRtImg, tvDes, tvLocation,
          tvTimeDate, tvTxt, tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
