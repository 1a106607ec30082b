/*
 * Wraps the room-setting screen's layout in an object whose public final fields hold its views, so
 * callers reach each view directly instead of looking it up by ID. Either inflate overload builds
 * the view tree and passes its root to bind. bind resolves each view by ID in a fixed order and
 * calls the private constructor only once all of them are found. If any is absent, it throws
 * instead, naming the first absent ID. A built object keeps the same view references for its whole
 * life.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bratetix.commonapp.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Instances come only from bind, because the constructor is private; each of the twenty-two public
 * fields is set exactly once there and never reassigned.
 */
public final class ActivityRoomSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adminLL;

  @NonNull
  public final LinearLayout biaoqianLL;

  @NonNull
  public final LinearLayout changebgLL;

  @NonNull
  public final LinearLayout cleanPointLL;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final AppCompatEditText etRoomTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout lockAllMicLL;

  @NonNull
  public final LinearLayout pwdLL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final LinearLayout roomprofileLL;

  @NonNull
  public final LinearLayout roomtitleLL;

  @NonNull
  public final LinearLayout roomtypeLL;

  @NonNull
  public final SwitchButton sbPwd;

  @NonNull
  public final TextView tvBiaoqian;

  @NonNull
  public final AppCompatTextView tvRoomInfo;

  @NonNull
  public final AppCompatTextView tvRoomType;

  @NonNull
  public final TextView tvRoomprofile;

  /**
   * tvRoomtype is bound to R.id.tv_roomtype and is a different view from tvRoomType above, which
   * is bound to R.id.tvRoomType; the two names differ only in letter case.
   */
  @NonNull
  public final TextView tvRoomtype;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references and does no checking, since bind has already rejected every null before
   * calling it.
   */
  private ActivityRoomSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adminLL,
      @NonNull LinearLayout biaoqianLL, @NonNull LinearLayout changebgLL,
      @NonNull LinearLayout cleanPointLL, @NonNull EditText etPwd,
      @NonNull AppCompatEditText etRoomTitle, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull LinearLayout lockAllMicLL,
      @NonNull LinearLayout pwdLL, @NonNull RelativeLayout rightRL,
      @NonNull LinearLayout roomprofileLL, @NonNull LinearLayout roomtitleLL,
      @NonNull LinearLayout roomtypeLL, @NonNull SwitchButton sbPwd, @NonNull TextView tvBiaoqian,
      @NonNull AppCompatTextView tvRoomInfo, @NonNull AppCompatTextView tvRoomType,
      @NonNull TextView tvRoomprofile, @NonNull TextView tvRoomtype,
      @NonNull ShapeTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adminLL = adminLL;
    this.biaoqianLL = biaoqianLL;
    this.changebgLL = changebgLL;
    this.cleanPointLL = cleanPointLL;
    this.etPwd = etPwd;
    this.etRoomTitle = etRoomTitle;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.lockAllMicLL = lockAllMicLL;
    this.pwdLL = pwdLL;
    this.rightRL = rightRL;
    this.roomprofileLL = roomprofileLL;
    this.roomtitleLL = roomtitleLL;
    this.roomtypeLL = roomtypeLL;
    this.sbPwd = sbPwd;
    this.tvBiaoqian = tvBiaoqian;
    this.tvRoomInfo = tvRoomInfo;
    this.tvRoomType = tvRoomType;
    this.tvRoomprofile = tvRoomprofile;
    this.tvRoomtype = tvRoomtype;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is always off here;
    // attaching is done separately below so that root is the inflated layout itself, since
    // inflating with attach on would return the parent instead.
    View root = inflater.inflate(R.layout.activity_room_setting, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last ID tried after a lookup breaks
    // out.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break always leaves id on the view that was not
      // found; because lookups run in this order, when several views are absent only the first one
      // in this sequence is reported.
      id = R.id.adminLL;
      LinearLayout adminLL = ViewBindings.findChildViewById(rootView, id);
      if (adminLL == null) {
        break missingId;
      }

      id = R.id.biaoqianLL;
      LinearLayout biaoqianLL = ViewBindings.findChildViewById(rootView, id);
      if (biaoqianLL == null) {
        break missingId;
      }

      id = R.id.changebgLL;
      LinearLayout changebgLL = ViewBindings.findChildViewById(rootView, id);
      if (changebgLL == null) {
        break missingId;
      }

      id = R.id.cleanPointLL;
      LinearLayout cleanPointLL = ViewBindings.findChildViewById(rootView, id);
      if (cleanPointLL == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_room_title;
      AppCompatEditText etRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (etRoomTitle == null) {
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

      id = R.id.lockAllMicLL;
      LinearLayout lockAllMicLL = ViewBindings.findChildViewById(rootView, id);
      if (lockAllMicLL == null) {
        break missingId;
      }

      id = R.id.pwdLL;
      LinearLayout pwdLL = ViewBindings.findChildViewById(rootView, id);
      if (pwdLL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.roomprofileLL;
      LinearLayout roomprofileLL = ViewBindings.findChildViewById(rootView, id);
      if (roomprofileLL == null) {
        break missingId;
      }

      id = R.id.roomtitleLL;
      LinearLayout roomtitleLL = ViewBindings.findChildViewById(rootView, id);
      if (roomtitleLL == null) {
        break missingId;
      }

      id = R.id.roomtypeLL;
      LinearLayout roomtypeLL = ViewBindings.findChildViewById(rootView, id);
      if (roomtypeLL == null) {
        break missingId;
      }

      id = R.id.sb_pwd;
      // The view's class comes from the variable's type; a view with this ID but of another class
      // fails with ClassCastException, not with the missing-view error below.
      SwitchButton sbPwd = ViewBindings.findChildViewById(rootView, id);
      if (sbPwd == null) {
        break missingId;
      }

      id = R.id.tv_biaoqian;
      TextView tvBiaoqian = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoqian == null) {
        break missingId;
      }

      id = R.id.tvRoomInfo;
      AppCompatTextView tvRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomInfo == null) {
        break missingId;
      }

      id = R.id.tvRoomType;
      AppCompatTextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tv_roomprofile;
      TextView tvRoomprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomprofile == null) {
        break missingId;
      }

      id = R.id.tv_roomtype;
      TextView tvRoomtype = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomtype == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityRoomSettingBinding((LinearLayout) rootView, adminLL, biaoqianLL,
          changebgLL, cleanPointLL, etPwd, etRoomTitle, ivBack, leftRL, lockAllMicLL, pwdLL,
          rightRL, roomprofileLL, roomtitleLL, roomtypeLL, sbPwd, tvBiaoqian, tvRoomInfo,
          tvRoomType, tvRoomprofile, tvRoomtype, tvSubmit, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing layout view as a NullPointerException whose message carries the
    // resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
