/*
 * Holds typed references to the views of layout z_z_z_layout_no_use_9, whose root is a
 * RelativeLayout. Callers get an instance either from inflate, which inflates the layout and hands
 * its root to bind, or from bind directly with an already inflated view. bind looks up each child
 * by id and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id. The constructor is private, so every instance that exists has all of its view fields set.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.dynamic.dynamictagview.TagView_B;

public final class ZZZLayoutNoUse9Binding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the view it is given to RelativeLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chooseLL;

  @NonNull
  public final Flow functionFlow;

  @NonNull
  public final ImageView ivAvatarRb;

  @NonNull
  public final ImageView ivBefriendMore;

  @NonNull
  public final ImageView ivBottomVideo;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Declared as a plain View, so bind only requires that some view with this id exists, whatever
   * its class.
   */
  @NonNull
  public final View ivTop3;

  @NonNull
  public final View lineShouhulist;

  @NonNull
  public final View lineUserlist;

  @NonNull
  public final LinearLayout locationLL;

  /**
   * findChildViewById is generic and the result is assigned to TagView_B, so a view of another
   * class under this id fails with ClassCastException instead of being skipped.
   */
  @NonNull
  public final TagView_B tagViewB;

  @NonNull
  public final LinearLayout takeLL;

  @NonNull
  public final TextView tvGuizulist;

  @NonNull
  public final View vQq;

  @NonNull
  public final View vSina;

  @NonNull
  public final View vWx;

  @NonNull
  public final LinearLayout voiceCallLL;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ZZZLayoutNoUse9Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout chooseLL,
      @NonNull Flow functionFlow, @NonNull ImageView ivAvatarRb, @NonNull ImageView ivBefriendMore,
      @NonNull ImageView ivBottomVideo, @NonNull ImageView ivEdit, @NonNull ImageView ivSetting,
      @NonNull View ivTop3, @NonNull View lineShouhulist, @NonNull View lineUserlist,
      @NonNull LinearLayout locationLL, @NonNull TagView_B tagViewB, @NonNull LinearLayout takeLL,
      @NonNull TextView tvGuizulist, @NonNull View vQq, @NonNull View vSina, @NonNull View vWx,
      @NonNull LinearLayout voiceCallLL) {
    this.rootView = rootView;
    this.chooseLL = chooseLL;
    this.functionFlow = functionFlow;
    this.ivAvatarRb = ivAvatarRb;
    this.ivBefriendMore = ivBefriendMore;
    this.ivBottomVideo = ivBottomVideo;
    this.ivEdit = ivEdit;
    this.ivSetting = ivSetting;
    this.ivTop3 = ivTop3;
    this.lineShouhulist = lineShouhulist;
    this.lineUserlist = lineUserlist;
    this.locationLL = locationLL;
    this.tagViewB = tagViewB;
    this.takeLL = takeLL;
    this.tvGuizulist = tvGuizulist;
    this.vQq = vQq;
    this.vSina = vSina;
    this.vWx = vWx;
    this.voiceCallLL = voiceCallLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZZZLayoutNoUse9Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZZZLayoutNoUse9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards, so the parent is
    // still used for layout params; when attachToParent is true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only once the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ZZZLayoutNoUse9Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    missingId: {
      id = R.id.chooseLL;
      // Each lookup searches the root's descendants; the first null breaks out of the block, so
      // the ids after it are never looked up.
      LinearLayout chooseLL = ViewBindings.findChildViewById(rootView, id);
      if (chooseLL == null) {
        break missingId;
      }

      id = R.id.functionFlow;
      Flow functionFlow = ViewBindings.findChildViewById(rootView, id);
      if (functionFlow == null) {
        break missingId;
      }

      id = R.id.iv_avatar_rb;
      ImageView ivAvatarRb = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRb == null) {
        break missingId;
      }

      id = R.id.iv_befriend_more;
      ImageView ivBefriendMore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefriendMore == null) {
        break missingId;
      }

      id = R.id.iv_bottom_video;
      ImageView ivBottomVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomVideo == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_top3;
      View ivTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.line_shouhulist;
      View lineShouhulist = ViewBindings.findChildViewById(rootView, id);
      if (lineShouhulist == null) {
        break missingId;
      }

      id = R.id.line_userlist;
      View lineUserlist = ViewBindings.findChildViewById(rootView, id);
      if (lineUserlist == null) {
        break missingId;
      }

      id = R.id.locationLL;
      LinearLayout locationLL = ViewBindings.findChildViewById(rootView, id);
      if (locationLL == null) {
        break missingId;
      }

      id = R.id.tagView_B;
      TagView_B tagViewB = ViewBindings.findChildViewById(rootView, id);
      if (tagViewB == null) {
        break missingId;
      }

      id = R.id.takeLL;
      LinearLayout takeLL = ViewBindings.findChildViewById(rootView, id);
      if (takeLL == null) {
        break missingId;
      }

      id = R.id.tv_guizulist;
      TextView tvGuizulist = ViewBindings.findChildViewById(rootView, id);
      if (tvGuizulist == null) {
        break missingId;
      }

      id = R.id.v_qq;
      View vQq = ViewBindings.findChildViewById(rootView, id);
      if (vQq == null) {
        break missingId;
      }

      id = R.id.v_sina;
      View vSina = ViewBindings.findChildViewById(rootView, id);
      if (vSina == null) {
        break missingId;
      }

      id = R.id.v_wx;
      View vWx = ViewBindings.findChildViewById(rootView, id);
      if (vWx == null) {
        break missingId;
      }

      id = R.id.voiceCallLL;
      LinearLayout voiceCallLL = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallLL == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned a view.
      return new ZZZLayoutNoUse9Binding((RelativeLayout) rootView, chooseLL, functionFlow,
          ivAvatarRb, ivBefriendMore, ivBottomVideo, ivEdit, ivSetting, ivTop3, lineShouhulist,
          lineUserlist, locationLL, tagViewB, takeLL, tvGuizulist, vQq, vSina, vWx, voiceCallLL);
    }
    // Turns the failed id into its resource name in package:type/entry form; for example, a layout
    // without iv_edit gives a name ending in id/iv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
