/*
 * Holds typed references to the nine child views of the item_skill_userlist layout under a
 * RelativeLayout root. Among them are an XfermodeImageView, a GenderView, six TextViews and a
 * UserVoiceView. inflate builds the tree and passes it to bind. bind looks each child up by id in
 * declaration order and returns a fully populated binding. If any view is missing, it throws
 * NullPointerException naming the first absent id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.detail.uservoice.UserVoiceView;

import lib.shapeview.xfer.XfermodeImageView;

public final class ItemSkillUserlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XfermodeImageView ivAvatar;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final TextView tvBalancename;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkillname;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final UserVoiceView userVoiceView;

  /**
   * Private constructor. bind is the only caller and passes nine views it has already
   * null-checked.
   */
  private ItemSkillUserlistBinding(@NonNull RelativeLayout rootView,
      @NonNull XfermodeImageView ivAvatar, @NonNull GenderView ivGender,
      @NonNull TextView tvBalancename, @NonNull TextView tvNick, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvSkillname, @NonNull TextView tvUnit,
      @NonNull UserVoiceView userVoiceView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.tvBalancename = tvBalancename;
    this.tvNick = tvNick;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSkillname = tvSkillname;
    this.tvUnit = tvUnit;
    this.userVoiceView = userVoiceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillUserlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillUserlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, since attachToRoot is false. Attaching is a
    // separate step below that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_skill_userlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillUserlistBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The checks run iv_avatar, iv_gender, tv_balancename, tv_nick, tv_num, tv_price,
    // tv_skillname, tv_unit, userVoiceView, and each runs only if all earlier ones passed. If only
    // tv_unit is missing, seven lookups succeed, the eighth breaks with id at R.id.tv_unit, and
    // userVoiceView is never searched.
    missingId: {
      id = R.id.iv_avatar;
      // The generic lookup casts on assignment, so a view with a matching id but the wrong class
      // throws ClassCastException instead of reaching the missing-id path.
      XfermodeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      // The GenderView reference is held in the field ivGender.
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_skillname;
      TextView tvSkillname = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillname == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.userVoiceView;
      // The last required view. Reaching the return below means all nine lookups found a view.
      UserVoiceView userVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (userVoiceView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new ItemSkillUserlistBinding((RelativeLayout) rootView, ivAvatar, ivGender, tvBalancename,
          tvNick, tvNum, tvPrice, tvSkillname, tvUnit, userVoiceView);
    }
    // The failing id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
