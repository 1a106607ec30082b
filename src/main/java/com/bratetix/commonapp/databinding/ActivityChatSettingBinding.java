/*
 * Typed holder for the activity_chat_setting layout, covering its LinearLayout root and fifteen
 * required children: an XfermodeImageView, an ImageView, a GenderView, a RelativeLayout, five
 * LinearLayouts, a ConstraintLayout, a SwitchButton and four text views. inflate builds the tree
 * and passes it to bind, the single place where views are resolved. bind walks the ids in a fixed
 * order, remembering each in id, and constructs the holder only after all fifteen are found. Any
 * absent view stops the walk and becomes a NullPointerException carrying that view's resource
 * name, so no field of a constructed binding is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.kyleduo.switchbutton.SwitchButton;

import lib.shapeview.xfer.XfermodeImageView;
import lib.textview.MediumBoldTextView;

public final class ActivityChatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XfermodeImageView avatarView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout llChatReport;

  @NonNull
  public final LinearLayout llClearChatHistory;

  @NonNull
  public final LinearLayout llDeleteFriend;

  @NonNull
  public final LinearLayout llMuteUser;

  @NonNull
  public final LinearLayout llRemark;

  /**
   * The view under rl_user is typed as ConstraintLayout; a different view class there makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlUser;

  @NonNull
  public final SwitchButton sbMuteUser;

  /**
   * tvName and tvTitle use MediumBoldTextView, while tvNumber and tvRemark are plain TextViews.
   */
  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private ActivityChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull XfermodeImageView avatarView, @NonNull ImageView ivBack,
      @NonNull GenderView ivGender, @NonNull RelativeLayout leftRL,
      @NonNull LinearLayout llChatReport, @NonNull LinearLayout llClearChatHistory,
      @NonNull LinearLayout llDeleteFriend, @NonNull LinearLayout llMuteUser,
      @NonNull LinearLayout llRemark, @NonNull ConstraintLayout rlUser,
      @NonNull SwitchButton sbMuteUser, @NonNull MediumBoldTextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvRemark, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivBack = ivBack;
    this.ivGender = ivGender;
    this.leftRL = leftRL;
    this.llChatReport = llChatReport;
    this.llClearChatHistory = llClearChatHistory;
    this.llDeleteFriend = llDeleteFriend;
    this.llMuteUser = llMuteUser;
    this.llRemark = llRemark;
    this.rlUser = rlUser;
    this.sbMuteUser = sbMuteUser;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view; the
    // addView below does that once, and throws NullPointerException when attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before every lookup keeps it pointing at the view being tried, so a break
    // reports the first gap in this order; if avatarView through llMuteUser all resolve but
    // llRemark does not, the exception names llRemark even when later views such as tv_title are
    // also absent.
    missingId: {
      id = R.id.avatarView;
      XfermodeImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.ll_chat_report;
      LinearLayout llChatReport = ViewBindings.findChildViewById(rootView, id);
      if (llChatReport == null) {
        break missingId;
      }

      id = R.id.ll_clear_chat_history;
      LinearLayout llClearChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (llClearChatHistory == null) {
        break missingId;
      }

      id = R.id.ll_delete_friend;
      LinearLayout llDeleteFriend = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteFriend == null) {
        break missingId;
      }

      id = R.id.llMuteUser;
      LinearLayout llMuteUser = ViewBindings.findChildViewById(rootView, id);
      if (llMuteUser == null) {
        break missingId;
      }

      id = R.id.llRemark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.rl_user;
      ConstraintLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      // The same pattern continues for sbMuteUser and the four text views; each null check must
      // stay paired with its own id assignment or the message would name the wrong view.
      id = R.id.sbMuteUser;
      SwitchButton sbMuteUser = ViewBindings.findChildViewById(rootView, id);
      if (sbMuteUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order, since several
      // neighbours share a type (five LinearLayouts, two MediumBoldTextViews, two TextViews) and a
      // swap would still compile.
      return new ActivityChatSettingBinding((LinearLayout) rootView, avatarView, ivBack, ivGender,
          leftRL, llChatReport, llClearChatHistory, llDeleteFriend, llMuteUser, llRemark, rlUser,
          sbMuteUser, tvName, tvNumber, tvRemark, tvTitle);
    }
    // The numeric id is mapped back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
