/*
 * Binds the views of one RelativeLayout-rooted layout resource to typed, non-null fields so that
 * callers can reach each child without calling findViewById themselves. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing root view to bind, and both
 * paths end in bind. bind looks up every child ID in a fixed order and calls the private
 * constructor only when all of them are found. If any lookup fails, bind stops at that ID and
 * throws with its resource name. Once an instance exists, it holds only references and does
 * nothing more with the views.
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
import com.bratetix.commonapp.module.hot.bannerview.SuperBannerView;
import com.bratetix.commonapp.module.hot.special.oto.SimpleOtoView;
import com.bratetix.commonapp.module.hot.special.rec.RecLiveView;
import com.bratetix.commonapp.module.hot.special.simple.SimpleLiveView;
import com.bratetix.commonapp.module.hot.special.users.RecUsersView;
import com.bratetix.commonapp.module.rank.room.view.RoomRankMiniView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.ShengBoImageView;

/**
 * Every instance comes from bind, which calls the private constructor only after each lookup has
 * returned a view, so every public field is non-null for the object's whole life.
 */
public final class ZZZLayoutNoUse19Binding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout, and getRoot hands it back. It is
   * private, unlike the child fields, and callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first ID that bind looks up. A root that is not a ViewGroup, or a view inflated
   * from a different layout, therefore usually fails here and names this ID in the exception.
   */
  @NonNull
  public final RelativeLayout beautyRL;

  @NonNull
  public final SuperBannerView extraBannerView;

  /**
   * This is typed as plain View because bind asks findChildViewById for a View. Any subclass
   * method needs an explicit cast by the caller, and a wrong cast fails only at that call site.
   */
  @NonNull
  public final View item4;

  @NonNull
  public final ImageView ivAnchor;

  /**
   * These fields use the module's ShengBoImageView type. If the view with this ID in the layout is
   * of another class, the unchecked generic return of findChildViewById fails with
   * ClassCastException when bind assigns it, not when the lookup runs.
   */
  @NonNull
  public final ShengBoImageView ivBossShengboAlpha;

  @NonNull
  public final ShengBoImageView ivBossZhuchiAlpha;

  @NonNull
  public final ImageView ivCostum;

  /**
   * The nine lock images are separate fields looked up in ascending order. When several of them
   * are missing, the exception names the lowest-numbered one, because bind stops at the first
   * null.
   */
  @NonNull
  public final ImageView ivLock1;

  @NonNull
  public final ImageView ivLock2;

  @NonNull
  public final ImageView ivLock3;

  @NonNull
  public final ImageView ivLock4;

  @NonNull
  public final ImageView ivLock5;

  @NonNull
  public final ImageView ivLock6;

  @NonNull
  public final ImageView ivLock7;

  @NonNull
  public final ImageView ivLock8;

  @NonNull
  public final ImageView ivLock9;

  @NonNull
  public final ShengBoImageView ivMicuser1ShengboAlpha;

  @NonNull
  public final ShengBoImageView ivMicuser2ShengboAlpha;

  @NonNull
  public final ShengBoImageView ivMicuser3ShengboAlpha;

  @NonNull
  public final ShengBoImageView ivMicuser4ShengboAlpha;

  @NonNull
  public final ShengBoImageView ivMicuser5ShengboAlpha;

  @NonNull
  public final ShengBoImageView ivMicuser6ShengboAlpha;

  @NonNull
  public final ShengBoImageView ivMicuser7ShengboAlpha;

  @NonNull
  public final ShengBoImageView ivMicuser8ShengboAlpha;

  @NonNull
  public final ImageView ivRoomprofile;

  @NonNull
  public final ImageView ivVoiceAvatar;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final ImageView ivVoiceCall;

  /**
   * Unlike the neighbouring fields of the same kind, this one is declared and looked up as a plain
   * ImageView. Code that needs ShengBoImageView methods on it must cast it and cannot rely on this
   * binding's type.
   */
  @NonNull
  public final ImageView ivZhuchiShengboAlpha;

  @NonNull
  public final LinearLayout jobLL;

  @NonNull
  public final LinearLayout llAmiSearch4;

  @NonNull
  public final LinearLayout llAmiSearch5;

  @NonNull
  public final LinearLayout llAmiSearch6;

  @NonNull
  public final LinearLayout llBalance;

  /**
   * These five fields hold custom views from the module's own packages. bind only finds and stores
   * them and does not initialise or configure them, so any setup is left to the caller.
   */
  @NonNull
  public final RecLiveView recliveView;

  @NonNull
  public final RecUsersView recusersView;

  @NonNull
  public final RoomRankMiniView roomMiniRankView;

  @NonNull
  public final SimpleLiveView simpleliveView;

  @NonNull
  public final SimpleOtoView simpleotoView;

  @NonNull
  public final TextView tvAddYinxiang;

  @NonNull
  public final TextView tvChatTip;

  @NonNull
  public final TextView tvHeis;

  @NonNull
  public final TextView tvHelook;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvMyBalance;

  @NonNull
  public final TextView tvRoleOther;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvVoiceName;

  @NonNull
  public final TextView tvVoicePoint;

  @NonNull
  public final TextView tvVoicePointname;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * These fields are all plain View, so only View API is available without a cast. They still
   * count as required, and a layout without any one of them makes bind throw.
   */
  @NonNull
  public final View userFollowViewTop;

  @NonNull
  public final View vRoomprofileBase;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewShadow2;

  @NonNull
  public final View viewnumLL;

  /**
   * This is the last lookup in bind. It can only fail after every earlier ID has been found, so a
   * message naming voiceCL means every other required view was present.
   */
  @NonNull
  public final ConstraintLayout voiceCL;

  /**
   * The constructor is private, so bind is the only way to create an instance and the non-null
   * guarantee cannot be bypassed. It stores the references it receives and does not copy them, so
   * callers and the binding share the same view objects.
   */
  private ZZZLayoutNoUse19Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout beautyRL,
      @NonNull SuperBannerView extraBannerView, @NonNull View item4, @NonNull ImageView ivAnchor,
      @NonNull ShengBoImageView ivBossShengboAlpha, @NonNull ShengBoImageView ivBossZhuchiAlpha,
      @NonNull ImageView ivCostum, @NonNull ImageView ivLock1, @NonNull ImageView ivLock2,
      @NonNull ImageView ivLock3, @NonNull ImageView ivLock4, @NonNull ImageView ivLock5,
      @NonNull ImageView ivLock6, @NonNull ImageView ivLock7, @NonNull ImageView ivLock8,
      @NonNull ImageView ivLock9, @NonNull ShengBoImageView ivMicuser1ShengboAlpha,
      @NonNull ShengBoImageView ivMicuser2ShengboAlpha,
      @NonNull ShengBoImageView ivMicuser3ShengboAlpha,
      @NonNull ShengBoImageView ivMicuser4ShengboAlpha,
      @NonNull ShengBoImageView ivMicuser5ShengboAlpha,
      @NonNull ShengBoImageView ivMicuser6ShengboAlpha,
      @NonNull ShengBoImageView ivMicuser7ShengboAlpha,
      @NonNull ShengBoImageView ivMicuser8ShengboAlpha, @NonNull ImageView ivRoomprofile,
      @NonNull ImageView ivVoiceAvatar, @NonNull ImageView ivVoiceBg, @NonNull ImageView ivVoiceCall,
      @NonNull ImageView ivZhuchiShengboAlpha, @NonNull LinearLayout jobLL,
      @NonNull LinearLayout llAmiSearch4, @NonNull LinearLayout llAmiSearch5,
      @NonNull LinearLayout llAmiSearch6, @NonNull LinearLayout llBalance,
      @NonNull RecLiveView recliveView, @NonNull RecUsersView recusersView,
      @NonNull RoomRankMiniView roomMiniRankView, @NonNull SimpleLiveView simpleliveView,
      @NonNull SimpleOtoView simpleotoView, @NonNull TextView tvAddYinxiang,
      @NonNull TextView tvChatTip, @NonNull TextView tvHeis, @NonNull TextView tvHelook,
      @NonNull TextView tvJob, @NonNull TextView tvMyBalance, @NonNull TextView tvRoleOther,
      @NonNull TextView tvUnlock, @NonNull TextView tvVoiceName, @NonNull TextView tvVoicePoint,
      @NonNull TextView tvVoicePointname, @NonNull TextView tvVoiceTime,
      @NonNull View userFollowViewTop, @NonNull View vRoomprofileBase, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewShadow2, @NonNull View viewnumLL,
      @NonNull ConstraintLayout voiceCL) {
    // Each field is assigned the argument of the same name. Argument order must match the call in
    // bind exactly, because several adjacent parameters share a type and a swapped pair would
    // still compile.
    this.rootView = rootView;
    this.beautyRL = beautyRL;
    this.extraBannerView = extraBannerView;
    this.item4 = item4;
    this.ivAnchor = ivAnchor;
    this.ivBossShengboAlpha = ivBossShengboAlpha;
    this.ivBossZhuchiAlpha = ivBossZhuchiAlpha;
    this.ivCostum = ivCostum;
    this.ivLock1 = ivLock1;
    this.ivLock2 = ivLock2;
    this.ivLock3 = ivLock3;
    this.ivLock4 = ivLock4;
    this.ivLock5 = ivLock5;
    this.ivLock6 = ivLock6;
    this.ivLock7 = ivLock7;
    this.ivLock8 = ivLock8;
    this.ivLock9 = ivLock9;
    this.ivMicuser1ShengboAlpha = ivMicuser1ShengboAlpha;
    this.ivMicuser2ShengboAlpha = ivMicuser2ShengboAlpha;
    this.ivMicuser3ShengboAlpha = ivMicuser3ShengboAlpha;
    this.ivMicuser4ShengboAlpha = ivMicuser4ShengboAlpha;
    this.ivMicuser5ShengboAlpha = ivMicuser5ShengboAlpha;
    this.ivMicuser6ShengboAlpha = ivMicuser6ShengboAlpha;
    this.ivMicuser7ShengboAlpha = ivMicuser7ShengboAlpha;
    this.ivMicuser8ShengboAlpha = ivMicuser8ShengboAlpha;
    this.ivRoomprofile = ivRoomprofile;
    this.ivVoiceAvatar = ivVoiceAvatar;
    this.ivVoiceBg = ivVoiceBg;
    this.ivVoiceCall = ivVoiceCall;
    this.ivZhuchiShengboAlpha = ivZhuchiShengboAlpha;
    this.jobLL = jobLL;
    this.llAmiSearch4 = llAmiSearch4;
    this.llAmiSearch5 = llAmiSearch5;
    this.llAmiSearch6 = llAmiSearch6;
    this.llBalance = llBalance;
    this.recliveView = recliveView;
    this.recusersView = recusersView;
    this.roomMiniRankView = roomMiniRankView;
    this.simpleliveView = simpleliveView;
    this.simpleotoView = simpleotoView;
    this.tvAddYinxiang = tvAddYinxiang;
    this.tvChatTip = tvChatTip;
    this.tvHeis = tvHeis;
    this.tvHelook = tvHelook;
    this.tvJob = tvJob;
    this.tvMyBalance = tvMyBalance;
    this.tvRoleOther = tvRoleOther;
    this.tvUnlock = tvUnlock;
    this.tvVoiceName = tvVoiceName;
    this.tvVoicePoint = tvVoicePoint;
    this.tvVoicePointname = tvVoicePointname;
    this.tvVoiceTime = tvVoiceTime;
    this.userFollowViewTop = userFollowViewTop;
    this.vRoomprofileBase = vRoomprofileBase;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewShadow2 = viewShadow2;
    this.viewnumLL = viewnumLL;
    this.voiceCL = voiceCL;
  }

  /**
   * This implements ViewBinding.getRoot with the narrower RelativeLayout return type, so callers
   * can use RelativeLayout API without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the same root that was passed to bind. It is not re-found or re-inflated on
    // each call.
    return rootView;
  }

  /**
   * This is a convenience overload that inflates with no parent. Without a parent the inflater
   * cannot turn the root's layout_* attributes into LayoutParams, so the caller must supply them
   * when adding the root to a container.
   */
  @NonNull
  public static ZZZLayoutNoUse19Binding inflate(@NonNull LayoutInflater inflater) {
    // It delegates with parent null and attachToParent false, the only combination that is valid
    // with no parent, since attaching requires a parent.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's LayoutParams whether or not the
   * root is attached. attachToParent true requires a non-null parent, because the root is then
   * added to it directly.
   */
  @NonNull
  public static ZZZLayoutNoUse19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_19, parent, false);
    // Attaching after inflation keeps the layout's own root in the local variable root while still
    // honouring the caller's request to add it to the parent.
    if (attachToParent) {
      // addView is called before bind, so if bind then throws for a missing view, the root stays
      // attached to the parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout gets the same checks as a view passed
    // straight to bind.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains all the required IDs somewhere below it. The
   * root itself is never matched, because findChildViewById only searches the root's children and
   * their descendants. When two views share an ID, the first match in child order wins.
   */
  @NonNull
  public static ZZZLayoutNoUse19Binding bind(@NonNull View rootView) {
    // id is set before each lookup and read after the labeled block ends, so it always holds the
    // ID of the lookup that returned null.
    int id;
    // The labeled block acts as a single failure exit. Any break jumps past the constructor call
    // to the exception code below, so no partly filled binding is ever built.
    missingId: {
      // Assigning id before the lookup, not after, is what lets the exception name the view that
      // was not found.
      id = R.id.beautyRL;
      // findChildViewById returns null both when no child view has this ID and when rootView is
      // not a ViewGroup at all.
      RelativeLayout beautyRL = ViewBindings.findChildViewById(rootView, id);
      // Each check breaks out on the first null, so later IDs are never looked up. A layout
      // missing several views reports only the first one in this order.
      if (beautyRL == null) {
        break missingId;
      }

      id = R.id.extraBannerView;
      SuperBannerView extraBannerView = ViewBindings.findChildViewById(rootView, id);
      if (extraBannerView == null) {
        break missingId;
      }

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.iv_anchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_boss_shengbo_alpha;
      ShengBoImageView ivBossShengboAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivBossShengboAlpha == null) {
        break missingId;
      }

      id = R.id.iv_boss_zhuchi_alpha;
      ShengBoImageView ivBossZhuchiAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivBossZhuchiAlpha == null) {
        break missingId;
      }

      id = R.id.iv_costum;
      ImageView ivCostum = ViewBindings.findChildViewById(rootView, id);
      if (ivCostum == null) {
        break missingId;
      }

      // For example, if iv_lock1 and iv_lock2 are found but iv_lock3 is not, id holds
      // R.id.iv_lock3 at the break. The message then ends with the full resource name for
      // iv_lock3, in the usual package:id/iv_lock3 form.
      id = R.id.iv_lock1;
      ImageView ivLock1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock1 == null) {
        break missingId;
      }

      id = R.id.iv_lock2;
      ImageView ivLock2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock2 == null) {
        break missingId;
      }

      id = R.id.iv_lock3;
      ImageView ivLock3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock3 == null) {
        break missingId;
      }

      id = R.id.iv_lock4;
      ImageView ivLock4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock4 == null) {
        break missingId;
      }

      id = R.id.iv_lock5;
      ImageView ivLock5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock5 == null) {
        break missingId;
      }

      id = R.id.iv_lock6;
      ImageView ivLock6 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock6 == null) {
        break missingId;
      }

      id = R.id.iv_lock7;
      ImageView ivLock7 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock7 == null) {
        break missingId;
      }

      id = R.id.iv_lock8;
      ImageView ivLock8 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock8 == null) {
        break missingId;
      }

      id = R.id.iv_lock9;
      ImageView ivLock9 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock9 == null) {
        break missingId;
      }

      id = R.id.iv_micuser1_shengbo_alpha;
      ShengBoImageView ivMicuser1ShengboAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser1ShengboAlpha == null) {
        break missingId;
      }

      id = R.id.iv_micuser2_shengbo_alpha;
      ShengBoImageView ivMicuser2ShengboAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser2ShengboAlpha == null) {
        break missingId;
      }

      id = R.id.iv_micuser3_shengbo_alpha;
      ShengBoImageView ivMicuser3ShengboAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser3ShengboAlpha == null) {
        break missingId;
      }

      id = R.id.iv_micuser4_shengbo_alpha;
      ShengBoImageView ivMicuser4ShengboAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser4ShengboAlpha == null) {
        break missingId;
      }

      id = R.id.iv_micuser5_shengbo_alpha;
      ShengBoImageView ivMicuser5ShengboAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser5ShengboAlpha == null) {
        break missingId;
      }

      id = R.id.iv_micuser6_shengbo_alpha;
      ShengBoImageView ivMicuser6ShengboAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser6ShengboAlpha == null) {
        break missingId;
      }

      id = R.id.iv_micuser7_shengbo_alpha;
      ShengBoImageView ivMicuser7ShengboAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser7ShengboAlpha == null) {
        break missingId;
      }

      id = R.id.iv_micuser8_shengbo_alpha;
      ShengBoImageView ivMicuser8ShengboAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivMicuser8ShengboAlpha == null) {
        break missingId;
      }

      id = R.id.iv_roomprofile;
      ImageView ivRoomprofile = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomprofile == null) {
        break missingId;
      }

      id = R.id.iv_voice_avatar;
      ImageView ivVoiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAvatar == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.iv_voice_call;
      ImageView ivVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCall == null) {
        break missingId;
      }

      // The lookup target here is ImageView, matching the field type, so any ImageView subclass
      // with this ID is accepted.
      id = R.id.iv_zhuchi_shengbo_alpha;
      ImageView ivZhuchiShengboAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivZhuchiShengboAlpha == null) {
        break missingId;
      }

      id = R.id.jobLL;
      LinearLayout jobLL = ViewBindings.findChildViewById(rootView, id);
      if (jobLL == null) {
        break missingId;
      }

      id = R.id.ll_ami_search_4;
      LinearLayout llAmiSearch4 = ViewBindings.findChildViewById(rootView, id);
      if (llAmiSearch4 == null) {
        break missingId;
      }

      id = R.id.ll_ami_search_5;
      LinearLayout llAmiSearch5 = ViewBindings.findChildViewById(rootView, id);
      if (llAmiSearch5 == null) {
        break missingId;
      }

      id = R.id.ll_ami_search_6;
      LinearLayout llAmiSearch6 = ViewBindings.findChildViewById(rootView, id);
      if (llAmiSearch6 == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.recliveView;
      // As with the other custom types, the assignment inserts a cast to the declared class. A
      // view of another class with this ID throws ClassCastException here instead of breaking to
      // the missing-ID path.
      RecLiveView recliveView = ViewBindings.findChildViewById(rootView, id);
      if (recliveView == null) {
        break missingId;
      }

      id = R.id.recusersView;
      RecUsersView recusersView = ViewBindings.findChildViewById(rootView, id);
      if (recusersView == null) {
        break missingId;
      }

      id = R.id.roomMiniRankView;
      RoomRankMiniView roomMiniRankView = ViewBindings.findChildViewById(rootView, id);
      if (roomMiniRankView == null) {
        break missingId;
      }

      id = R.id.simpleliveView;
      SimpleLiveView simpleliveView = ViewBindings.findChildViewById(rootView, id);
      if (simpleliveView == null) {
        break missingId;
      }

      id = R.id.simpleotoView;
      SimpleOtoView simpleotoView = ViewBindings.findChildViewById(rootView, id);
      if (simpleotoView == null) {
        break missingId;
      }

      id = R.id.tv_add_yinxiang;
      TextView tvAddYinxiang = ViewBindings.findChildViewById(rootView, id);
      if (tvAddYinxiang == null) {
        break missingId;
      }

      id = R.id.tv_chat_tip;
      TextView tvChatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTip == null) {
        break missingId;
      }

      id = R.id.tv_heis;
      TextView tvHeis = ViewBindings.findChildViewById(rootView, id);
      if (tvHeis == null) {
        break missingId;
      }

      id = R.id.tv_helook;
      TextView tvHelook = ViewBindings.findChildViewById(rootView, id);
      if (tvHelook == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_my_balance;
      TextView tvMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalance == null) {
        break missingId;
      }

      id = R.id.tv_role_other;
      TextView tvRoleOther = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleOther == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_voice_name;
      TextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      id = R.id.tv_voice_point;
      TextView tvVoicePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePoint == null) {
        break missingId;
      }

      id = R.id.tv_voice_pointname;
      TextView tvVoicePointname = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePointname == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // IDs in this group are mixed-case in the resource file, yet the lookup uses the R field
      // name exactly as written, while the field names follow their own camel-case form.
      id = R.id.userFollowView_top;
      View userFollowViewTop = ViewBindings.findChildViewById(rootView, id);
      if (userFollowViewTop == null) {
        break missingId;
      }

      id = R.id.v_roomprofile_base;
      View vRoomprofileBase = ViewBindings.findChildViewById(rootView, id);
      if (vRoomprofileBase == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_shadow2;
      View viewShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow2 == null) {
        break missingId;
      }

      id = R.id.viewnumLL;
      View viewnumLL = ViewBindings.findChildViewById(rootView, id);
      if (viewnumLL == null) {
        break missingId;
      }

      // After this check succeeds, all required views have been found. The only remaining failure
      // is the cast of rootView below.
      id = R.id.voiceCL;
      ConstraintLayout voiceCL = ViewBindings.findChildViewById(rootView, id);
      if (voiceCL == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every lookup has succeeded. A
      // non-RelativeLayout root whose children carry all the IDs therefore passes every check and
      // then throws ClassCastException, not the missing-view exception.
      return new ZZZLayoutNoUse19Binding((RelativeLayout) rootView, beautyRL, extraBannerView,
          item4, ivAnchor, ivBossShengboAlpha, ivBossZhuchiAlpha, ivCostum, ivLock1, ivLock2,
          ivLock3, ivLock4, ivLock5, ivLock6, ivLock7, ivLock8, ivLock9, ivMicuser1ShengboAlpha,
          ivMicuser2ShengboAlpha, ivMicuser3ShengboAlpha, ivMicuser4ShengboAlpha,
          ivMicuser5ShengboAlpha, ivMicuser6ShengboAlpha, ivMicuser7ShengboAlpha,
          ivMicuser8ShengboAlpha, ivRoomprofile, ivVoiceAvatar, ivVoiceBg, ivVoiceCall,
          ivZhuchiShengboAlpha, jobLL, llAmiSearch4, llAmiSearch5, llAmiSearch6, llBalance,
          recliveView, recusersView, roomMiniRankView, simpleliveView, simpleotoView, tvAddYinxiang,
          tvChatTip, tvHeis, tvHelook, tvJob, tvMyBalance, tvRoleOther, tvUnlock, tvVoiceName,
          tvVoicePoint, tvVoicePointname, tvVoiceTime, userFollowViewTop, vRoomprofileBase,
          viewLine2, viewLine3, viewShadow2, viewnumLL, voiceCL);
    }
    // This line is reached only through a break, so id holds the ID that failed. getResourceName
    // turns it into its full package:type/entry name, and throws NotFoundException if the ID is
    // not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resolved name, so
    // callers that catch failures must catch this type to handle a layout without a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
