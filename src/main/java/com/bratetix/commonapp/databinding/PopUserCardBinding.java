/*
 * Holds typed references to the views of the pop_user_card layout: a LinearLayout root and
 * thirty-two views found below it by id. Either inflate overload builds the view tree and passes
 * it to bind. bind looks each id up in a fixed order, stops at the first id it cannot find and
 * throws with that id's resource name. The constructor is called only when every lookup succeeds.
 * After construction the object keeps no state beyond these final references, all tied to the one
 * tree given to bind.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.number.NumTextView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.AddBiaoQianView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;

public final class PopUserCardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to LinearLayout,
   * so binding a tree with any other kind of root fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddBiaoQianView addBiaoQianView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final BiaoQianView bqview;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final ImageView ivMoreAction;

  /**
   * levelView and levelViewAnchor share a type but come from different ids, R.id.levelView and
   * R.id.levelViewAnchor, so each field refers to its own view.
   */
  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LevelView levelViewAnchor;

  @NonNull
  public final LinearLayout llGiftWall;

  @NonNull
  public final LinearLayout nameLL;

  @NonNull
  public final LinearLayout tagsLL;

  @NonNull
  public final TextView tvAtta;

  @NonNull
  public final TextView tvContact1;

  @NonNull
  public final TextView tvFannum;

  @NonNull
  public final TextView tvFavnum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGuanli;

  @NonNull
  public final TextView tvHaoma;

  @NonNull
  public final TextView tvHaomapre;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHonorStatus;

  @NonNull
  public final TextView tvJubao;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlace;

  /**
   * tvPoint and tvShellFix are typed as NumTextView, so callers can use that class's own methods
   * on them without a cast.
   */
  @NonNull
  public final NumTextView tvPoint;

  @NonNull
  public final TextView tvPointname;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final NumTextView tvShellFix;

  @NonNull
  public final SummaryView tvSumary;

  @NonNull
  public final TextView tvVipStatus;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null;
   * the parameter order matches both the field order and the order of lookups in bind.
   */
  private PopUserCardBinding(@NonNull LinearLayout rootView,
      @NonNull AddBiaoQianView addBiaoQianView, @NonNull AvatarView avatarView,
      @NonNull BiaoQianView bqview, @NonNull GenderView ivGender, @NonNull ImageView ivMoreAction,
      @NonNull LevelView levelView, @NonNull LevelView levelViewAnchor,
      @NonNull LinearLayout llGiftWall, @NonNull LinearLayout nameLL, @NonNull LinearLayout tagsLL,
      @NonNull TextView tvAtta, @NonNull TextView tvContact1, @NonNull TextView tvFannum,
      @NonNull TextView tvFavnum, @NonNull TextView tvFollow, @NonNull TextView tvGift,
      @NonNull TextView tvGiftCount, @NonNull TextView tvGuanli, @NonNull TextView tvHaoma,
      @NonNull TextView tvHaomapre, @NonNull TextView tvHome, @NonNull TextView tvHonorStatus,
      @NonNull TextView tvJubao, @NonNull TextView tvMic, @NonNull TextView tvName,
      @NonNull TextView tvPlace, @NonNull NumTextView tvPoint, @NonNull TextView tvPointname,
      @NonNull TextView tvPrivate, @NonNull NumTextView tvShellFix, @NonNull SummaryView tvSumary,
      @NonNull TextView tvVipStatus) {
    this.rootView = rootView;
    this.addBiaoQianView = addBiaoQianView;
    this.avatarView = avatarView;
    this.bqview = bqview;
    this.ivGender = ivGender;
    this.ivMoreAction = ivMoreAction;
    this.levelView = levelView;
    this.levelViewAnchor = levelViewAnchor;
    this.llGiftWall = llGiftWall;
    this.nameLL = nameLL;
    this.tagsLL = tagsLL;
    this.tvAtta = tvAtta;
    this.tvContact1 = tvContact1;
    this.tvFannum = tvFannum;
    this.tvFavnum = tvFavnum;
    this.tvFollow = tvFollow;
    this.tvGift = tvGift;
    this.tvGiftCount = tvGiftCount;
    this.tvGuanli = tvGuanli;
    this.tvHaoma = tvHaoma;
    this.tvHaomapre = tvHaomapre;
    this.tvHome = tvHome;
    this.tvHonorStatus = tvHonorStatus;
    this.tvJubao = tvJubao;
    this.tvMic = tvMic;
    this.tvName = tvName;
    this.tvPlace = tvPlace;
    this.tvPoint = tvPoint;
    this.tvPointname = tvPointname;
    this.tvPrivate = tvPrivate;
    this.tvShellFix = tvShellFix;
    this.tvSumary = tvSumary;
    this.tvVipStatus = tvVipStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // ViewBinding requires this method; it returns the view to place on screen, the same object
    // bind received.
    return rootView;
  }

  @NonNull
  public static PopUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout_width and layout_height are not turned into
    // LayoutParams, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the layout root, and bind needs the layout root; passing parent still lets
    // LayoutParams be built from the XML for that parent.
    View root = inflater.inflate(R.layout.pop_user_card, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, so it keeps the LayoutParams made for parent; when
      // attachToParent is true the caller has to supply a non-null parent.
      parent.addView(root);
    }
    // Both paths end in bind, so a layout lacking a required id fails at inflation time rather
    // than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static PopUserCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block gives all thirty-two checks one exit: a null result breaks out with id
    // still holding the failed lookup, while full success returns from inside the block, so the
    // code after it runs only on failure. For example, if tv_gift is absent, the fifteen lookups
    // before it succeed, id is R.id.tv_gift at the break, and the later lookups never run.
    missingId: {
      id = R.id.addBiaoQianView;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // the result is cast to AddBiaoQianView on assignment, so a view of another type under this
      // id fails with a ClassCastException rather than a null.
      AddBiaoQianView addBiaoQianView = ViewBindings.findChildViewById(rootView, id);
      if (addBiaoQianView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bqview;
      BiaoQianView bqview = ViewBindings.findChildViewById(rootView, id);
      if (bqview == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_more_action;
      ImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.levelViewAnchor;
      LevelView levelViewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (levelViewAnchor == null) {
        break missingId;
      }

      id = R.id.ll_gift_wall;
      LinearLayout llGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (llGiftWall == null) {
        break missingId;
      }

      id = R.id.nameLL;
      LinearLayout nameLL = ViewBindings.findChildViewById(rootView, id);
      if (nameLL == null) {
        break missingId;
      }

      id = R.id.tagsLL;
      LinearLayout tagsLL = ViewBindings.findChildViewById(rootView, id);
      if (tagsLL == null) {
        break missingId;
      }

      id = R.id.tv_atta;
      TextView tvAtta = ViewBindings.findChildViewById(rootView, id);
      if (tvAtta == null) {
        break missingId;
      }

      id = R.id.tv_contact1;
      TextView tvContact1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContact1 == null) {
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

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_guanli;
      TextView tvGuanli = ViewBindings.findChildViewById(rootView, id);
      if (tvGuanli == null) {
        break missingId;
      }

      id = R.id.tv_haoma;
      TextView tvHaoma = ViewBindings.findChildViewById(rootView, id);
      if (tvHaoma == null) {
        break missingId;
      }

      id = R.id.tv_haomapre;
      TextView tvHaomapre = ViewBindings.findChildViewById(rootView, id);
      if (tvHaomapre == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_honor_status;
      TextView tvHonorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHonorStatus == null) {
        break missingId;
      }

      id = R.id.tv_jubao;
      TextView tvJubao = ViewBindings.findChildViewById(rootView, id);
      if (tvJubao == null) {
        break missingId;
      }

      id = R.id.tvMic;
      TextView tvMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_point;
      NumTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_pointname;
      TextView tvPointname = ViewBindings.findChildViewById(rootView, id);
      if (tvPointname == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_shell_fix;
      NumTextView tvShellFix = ViewBindings.findChildViewById(rootView, id);
      if (tvShellFix == null) {
        break missingId;
      }

      id = R.id.tv_sumary;
      SummaryView tvSumary = ViewBindings.findChildViewById(rootView, id);
      if (tvSumary == null) {
        break missingId;
      }

      id = R.id.tv_vip_status;
      TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast requires the layout's root
      // element to be a LinearLayout.
      return new PopUserCardBinding((LinearLayout) rootView, addBiaoQianView, avatarView, bqview,
          ivGender, ivMoreAction, levelView, levelViewAnchor, llGiftWall, nameLL, tagsLL, tvAtta,
          tvContact1, tvFannum, tvFavnum, tvFollow, tvGift, tvGiftCount, tvGuanli, tvHaoma,
          tvHaomapre, tvHome, tvHonorStatus, tvJubao, tvMic, tvName, tvPlace, tvPoint,
          tvPointname, tvPrivate, tvShellFix, tvSumary, tvVipStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
