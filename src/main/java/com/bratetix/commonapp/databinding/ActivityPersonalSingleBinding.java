/*
 * Holds typed references to the views of the activity_personal_single layout, whose root is a
 * RelativeLayout. Each inflate overload inflates that layout and passes the root to bind. bind can
 * also be called directly on a tree that is already inflated. bind finds twenty-two required
 * descendants by ID in a fixed order, builds the object only when all of them exist, and otherwise
 * throws with the name of the first absent ID. It shares many field names with
 * ActivityPersonalBinding, but several of those fields, such as the root, infoRL and tvName, have
 * different view types.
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
import com.bratetix.commonapp.module.personal.special.FunctionHorView;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.UserRoleView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;
import lib.pulllayout.extra.PullableScrollView;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot.
 */
public final class ActivityPersonalSingleBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout; bind fills it by casting its argument, so
   * the layout root must be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout fansLL;

  @NonNull
  public final LinearLayout focusLL;

  @NonNull
  public final LinearLayout friendLL;

  @NonNull
  public final FunctionHorView functionHorView;

  @NonNull
  public final RelativeLayout infoRL;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final UserRoleView ivRole;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LevelView levelView;

  /**
   * The scroll container here is a PullableScrollView paired with pullView below, whereas
   * ActivityPersonalBinding uses a NestedScrollView inside a SwipeRefreshLayout. Code that drives
   * scrolling or refreshing therefore cannot be shared between the two bindings through these
   * fields.
   */
  @NonNull
  public final PullableScrollView personalScrollview;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvFannum;

  @NonNull
  public final TextView tvFavnum;

  @NonNull
  public final TextView tvFriendnum;

  @NonNull
  public final TextView tvHaomapre;

  /**
   * A plain TextView here, unlike the MediumBoldTextView field of the same name in
   * ActivityPersonalBinding.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Called only from bind after all lookups succeed, so every argument is non-null. Several
   * parameters share a type, among them the three LinearLayouts, four ImageViews and six
   * TextViews, so the positional order must match bind's call exactly or views land in the wrong
   * fields without a compile error.
   */
  private ActivityPersonalSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull LinearLayout fansLL, @NonNull LinearLayout focusLL,
      @NonNull LinearLayout friendLL, @NonNull FunctionHorView functionHorView,
      @NonNull RelativeLayout infoRL, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
      @NonNull GenderView ivGender, @NonNull UserRoleView ivRole, @NonNull ImageView ivSetting,
      @NonNull ImageView ivTopBg, @NonNull LevelView levelView,
      @NonNull PullableScrollView personalScrollview, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvList, @NonNull TextView tvFannum, @NonNull TextView tvFavnum,
      @NonNull TextView tvFriendnum, @NonNull TextView tvHaomapre, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.fansLL = fansLL;
    this.focusLL = focusLL;
    this.friendLL = friendLL;
    this.functionHorView = functionHorView;
    this.infoRL = infoRL;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivGender = ivGender;
    this.ivRole = ivRole;
    this.ivSetting = ivSetting;
    this.ivTopBg = ivTopBg;
    this.levelView = levelView;
    this.personalScrollview = personalScrollview;
    this.pullView = pullView;
    this.rvList = rvList;
    this.tvFannum = tvFannum;
    this.tvFavnum = tvFavnum;
    this.tvFriendnum = tvFriendnum;
    this.tvHaomapre = tvHaomapre;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  /**
   * Returns the view bind received, which is the top of the inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no parent-derived layout params and the
   * caller must add it to a container.
   */
  @NonNull
  public static ActivityPersonalSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only to obtain matching layout params; attachToRoot stays false so the
    // call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_personal_single, parent, false);
    // Attaching is done here by hand, so passing true requires a non-null parent, because addView
    // is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is searched under rootView and assigned to its declared type, so a view of another
   * class under an ID throws ClassCastException. An absent ID ends the block early and leads to
   * the exception at the end of the method.
   */
  @NonNull
  public static ActivityPersonalSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break leaves the labelled block with id still holding the ID that failed, because id is
    // declared before the block. The lookups run in listed order, so if iv_role and iv_setting
    // were both absent, only iv_role would be reported.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.fansLL;
      LinearLayout fansLL = ViewBindings.findChildViewById(rootView, id);
      if (fansLL == null) {
        break missingId;
      }

      id = R.id.focusLL;
      LinearLayout focusLL = ViewBindings.findChildViewById(rootView, id);
      if (focusLL == null) {
        break missingId;
      }

      id = R.id.friendLL;
      LinearLayout friendLL = ViewBindings.findChildViewById(rootView, id);
      if (friendLL == null) {
        break missingId;
      }

      id = R.id.functionHorView;
      FunctionHorView functionHorView = ViewBindings.findChildViewById(rootView, id);
      if (functionHorView == null) {
        break missingId;
      }

      id = R.id.infoRL;
      RelativeLayout infoRL = ViewBindings.findChildViewById(rootView, id);
      if (infoRL == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_role;
      UserRoleView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.personal_scrollview;
      PullableScrollView personalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (personalScrollview == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_fannum;
      TextView tvFannum = ViewBindings.findChildViewById(rootView, id);
      if (tvFannum == null) {
        break missingId;
      }

      id = R.id.tv_favnum;
      TextView tvFavnum = ViewBindings.findChildViewById(rootView, id);
      if (tvFavnum == null) {
        break missingId;
      }

      id = R.id.tv_friendnum;
      TextView tvFriendnum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendnum == null) {
        break missingId;
      }

      id = R.id.tv_haomapre;
      TextView tvHaomapre = ViewBindings.findChildViewById(rootView, id);
      if (tvHaomapre == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view; the cast requires the given root
      // to be a RelativeLayout.
      return new ActivityPersonalSingleBinding((RelativeLayout) rootView, avatarView, fansLL,
          focusLL, friendLL, functionHorView, infoRL, ivBack, ivEdit, ivGender, ivRole, ivSetting,
          ivTopBg, levelView, personalScrollview, pullView, rvList, tvFannum, tvFavnum, tvFriendnum,
          tvHaomapre, tvName, tvNumber);
    }
    // Converts the failing integer ID into its package:type/entry resource name so that the
    // exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
