/*
 * Binds the fm_user_vip layout: a LinearLayout root holding a GuiZuImgView and two TextViews,
 * tvRefee and tvValidTime. inflate builds the tree and hands it to bind. bind looks up the three
 * children in that order and returns a binding only when all of them are present; otherwise it
 * throws, naming the first missing ID.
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
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuImgView;

public final class FmUserVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GuiZuImgView guiZuImg;

  @NonNull
  public final TextView tvRefee;

  @NonNull
  public final TextView tvValidTime;

  private FmUserVipBinding(@NonNull LinearLayout rootView, @NonNull GuiZuImgView guiZuImg,
      @NonNull TextView tvRefee, @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.guiZuImg = guiZuImg;
    this.tvRefee = tvRefee;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmUserVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only for layout parameters, never for attaching. With attachToParent
   * true, a null parent makes addView throw.
   */
  @NonNull
  public static FmUserVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_user_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmUserVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which ID is reported. For example, if guiZuImg and tv_refee are
    // found but tv_valid_time is absent, id ends as R.id.tv_valid_time and that name goes into the
    // message.
    missingId: {
      id = R.id.guiZuImg;
      GuiZuImgView guiZuImg = ViewBindings.findChildViewById(rootView, id);
      if (guiZuImg == null) {
        break missingId;
      }

      id = R.id.tv_refee;
      TextView tvRefee = ViewBindings.findChildViewById(rootView, id);
      if (tvRefee == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      return new FmUserVipBinding((LinearLayout) rootView, guiZuImg, tvRefee, tvValidTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not a resource or cast error, so it is this
    // type that callers see when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
