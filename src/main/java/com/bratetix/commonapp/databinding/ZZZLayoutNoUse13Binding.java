/*
 * Binds the child views of one inflated layout, whose root must be a RelativeLayout, to final
 * typed fields so callers reach 55 views without repeated lookups. Control runs from either
 * inflate overload through the LayoutInflater into bind, or straight into bind for a view tree
 * built elsewhere. bind looks up each id in a fixed order and passes every result to the private
 * constructor, which only stores them. Any missing view aborts the whole bind with an exception
 * naming the first absent id, so a binding exists only when every lookup succeeded. Beyond these
 * references the object holds no state and has no call-order needs.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.spectag.SpecTagListView;
import com.bratetix.commonapp.module.room.extra.audio.userview.ShouHuModeView;
import com.bratetix.commonapp.module.room.extra.audio.userview.VoiceMarryView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AudioAUserView;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.task.DayTaskFloatView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Instances come only from bind, through the private constructor, so every field is assigned
 * exactly once and none can be null; the class is a read-only holder of view references for one
 * inflated tree.
 */
public final class ZZZLayoutNoUse13Binding implements ViewBinding {
  /**
   * The same object bind received, stored after its cast to RelativeLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so code that needs a narrower widget type must cast it itself; the same
   * holds for every other field declared as View here.
   */
  @NonNull
  public final View attrRL;

  @NonNull
  public final AudioAUserView audioAUserView;

  @NonNull
  public final AudioUserView audioUserView;

  @NonNull
  public final LinearLayout biaoqianLL;

  @NonNull
  public final View clAddTagCustom;

  @NonNull
  public final DayTaskFloatView dayTaskView;

  @NonNull
  public final EditText etRoomProfile;

  @NonNull
  public final EditText etRoomTitle;

  @NonNull
  public final View irbPingfen;

  @NonNull
  public final View ivArrowAuto;

  @NonNull
  public final View ivArrowInvite;

  /**
   * Fields, constructor parameters, assignments and lookups in bind all follow one order sorted by
   * name, with uppercase before lowercase (so tvRoomType precedes tvRoomprofile); keeping that
   * order in all four places makes additions easy to check.
   */
  @NonNull
  public final ImageView ivBefriendCheck;

  @NonNull
  public final ImageView ivBottomVc;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSearchDy;

  @NonNull
  public final View ivStatusAnchor;

  @NonNull
  public final ImageView ivVoicecall;

  @NonNull
  public final LinearLayout myroomLL;

  @NonNull
  public final View otoLL;

  @NonNull
  public final View pidLL;

  @NonNull
  public final LinearLayout roomprofileLL;

  @NonNull
  public final LinearLayout roomtitleLL;

  @NonNull
  public final LinearLayout roomtypeLL;

  /**
   * Held as a RecyclerView, so it can be used as one with no cast; nothing in this class
   * configures it.
   */
  @NonNull
  public final RecyclerView rvUserlist;

  @NonNull
  public final SwitchButton sbTuijian;

  @NonNull
  public final View screcview;

  @NonNull
  public final View setpView;

  @NonNull
  public final ShouHuModeView shouhuModeView;

  @NonNull
  public final SpecTagListView specTagListView;

  @NonNull
  public final View tipParentCL;

  @NonNull
  public final View tvAnswer1;

  @NonNull
  public final View tvAnswer2;

  @NonNull
  public final View tvAnswer3;

  @NonNull
  public final TextView tvBiaoqian;

  @NonNull
  public final TextView tvChatTopDistance;

  @NonNull
  public final View tvCheck;

  @NonNull
  public final TextView tvCollectstatus;

  @NonNull
  public final TextView tvExitroom;

  @NonNull
  public final View tvIdStatus;

  @NonNull
  public final TextView tvLocationWeather;

  @NonNull
  public final TextView tvNongliDate;

  @NonNull
  public final View tvPidStatus;

  @NonNull
  public final View tvQuerstion;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvRoomprofile;

  @NonNull
  public final TextView tvRoomtitle;

  /**
   * tvRoomType and tvRoomtype differ only in case and are bound from the distinct ids tv_room_type
   * and tv_roomtype; mixing them up compiles without error and silently targets the other view.
   */
  @NonNull
  public final TextView tvRoomtype;

  @NonNull
  public final View tvStatusInvite;

  @NonNull
  public final TextView tvUserlist;

  @NonNull
  public final View vAlirpb;

  @NonNull
  public final View vZima;

  @NonNull
  public final View viewCheck;

  @NonNull
  public final View viewInfo;

  @NonNull
  public final View viewVisitor;

  /**
   * Last field in the sorted order; a view added to the layout needs a field, a constructor
   * parameter, an assignment and a lookup placed in matching positions.
   */
  @NonNull
  public final VoiceMarryView voiceMarryView;

  /**
   * Arguments are positional and many share the plain View type, so swapping two of them still
   * compiles but wires each field to the wrong view; the only caller is bind, which passes them in
   * declaration order. No null checks happen here because bind has already rejected every missing
   * view.
   */
  private ZZZLayoutNoUse13Binding(@NonNull RelativeLayout rootView, @NonNull View attrRL,
      @NonNull AudioAUserView audioAUserView, @NonNull AudioUserView audioUserView,
      @NonNull LinearLayout biaoqianLL, @NonNull View clAddTagCustom,
      @NonNull DayTaskFloatView dayTaskView, @NonNull EditText etRoomProfile,
      @NonNull EditText etRoomTitle, @NonNull View irbPingfen, @NonNull View ivArrowAuto,
      @NonNull View ivArrowInvite, @NonNull ImageView ivBefriendCheck,
      @NonNull ImageView ivBottomVc, @NonNull ImageView ivLocation, @NonNull ImageView ivSearchDy,
      @NonNull View ivStatusAnchor, @NonNull ImageView ivVoicecall,
      @NonNull LinearLayout myroomLL, @NonNull View otoLL, @NonNull View pidLL,
      @NonNull LinearLayout roomprofileLL, @NonNull LinearLayout roomtitleLL,
      @NonNull LinearLayout roomtypeLL, @NonNull RecyclerView rvUserlist,
      @NonNull SwitchButton sbTuijian, @NonNull View screcview, @NonNull View setpView,
      @NonNull ShouHuModeView shouhuModeView, @NonNull SpecTagListView specTagListView,
      @NonNull View tipParentCL, @NonNull View tvAnswer1, @NonNull View tvAnswer2,
      @NonNull View tvAnswer3, @NonNull TextView tvBiaoqian, @NonNull TextView tvChatTopDistance,
      @NonNull View tvCheck, @NonNull TextView tvCollectstatus, @NonNull TextView tvExitroom,
      @NonNull View tvIdStatus, @NonNull TextView tvLocationWeather, @NonNull TextView tvNongliDate,
      @NonNull View tvPidStatus, @NonNull View tvQuerstion, @NonNull TextView tvRoomType,
      @NonNull TextView tvRoomprofile, @NonNull TextView tvRoomtitle, @NonNull TextView tvRoomtype,
      @NonNull View tvStatusInvite, @NonNull TextView tvUserlist, @NonNull View vAlirpb,
      @NonNull View vZima, @NonNull View viewCheck, @NonNull View viewInfo,
      @NonNull View viewVisitor, @NonNull VoiceMarryView voiceMarryView) {
    // Plain stores with no copying or validation; the binding keeps references to the live views,
    // so changes made through a field show up in the displayed layout.
    this.rootView = rootView;
    this.attrRL = attrRL;
    this.audioAUserView = audioAUserView;
    this.audioUserView = audioUserView;
    this.biaoqianLL = biaoqianLL;
    this.clAddTagCustom = clAddTagCustom;
    this.dayTaskView = dayTaskView;
    this.etRoomProfile = etRoomProfile;
    this.etRoomTitle = etRoomTitle;
    this.irbPingfen = irbPingfen;
    this.ivArrowAuto = ivArrowAuto;
    this.ivArrowInvite = ivArrowInvite;
    this.ivBefriendCheck = ivBefriendCheck;
    this.ivBottomVc = ivBottomVc;
    this.ivLocation = ivLocation;
    this.ivSearchDy = ivSearchDy;
    this.ivStatusAnchor = ivStatusAnchor;
    this.ivVoicecall = ivVoicecall;
    this.myroomLL = myroomLL;
    this.otoLL = otoLL;
    this.pidLL = pidLL;
    this.roomprofileLL = roomprofileLL;
    this.roomtitleLL = roomtitleLL;
    this.roomtypeLL = roomtypeLL;
    this.rvUserlist = rvUserlist;
    this.sbTuijian = sbTuijian;
    this.screcview = screcview;
    this.setpView = setpView;
    this.shouhuModeView = shouhuModeView;
    this.specTagListView = specTagListView;
    this.tipParentCL = tipParentCL;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswer3 = tvAnswer3;
    this.tvBiaoqian = tvBiaoqian;
    this.tvChatTopDistance = tvChatTopDistance;
    this.tvCheck = tvCheck;
    this.tvCollectstatus = tvCollectstatus;
    this.tvExitroom = tvExitroom;
    this.tvIdStatus = tvIdStatus;
    this.tvLocationWeather = tvLocationWeather;
    this.tvNongliDate = tvNongliDate;
    this.tvPidStatus = tvPidStatus;
    this.tvQuerstion = tvQuerstion;
    this.tvRoomType = tvRoomType;
    this.tvRoomprofile = tvRoomprofile;
    this.tvRoomtitle = tvRoomtitle;
    this.tvRoomtype = tvRoomtype;
    this.tvStatusInvite = tvStatusInvite;
    this.tvUserlist = tvUserlist;
    this.vAlirpb = vAlirpb;
    this.vZima = vZima;
    this.viewCheck = viewCheck;
    this.viewInfo = viewInfo;
    this.viewVisitor = viewVisitor;
    this.voiceMarryView = voiceMarryView;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, letting callers use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; with a null parent the inflater has nothing to build
   * layout params from, so the root's own layout attributes take effect only once it is added to a
   * container.
   */
  @NonNull
  public static ZZZLayoutNoUse13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView; with false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static ZZZLayoutNoUse13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach:
    // LayoutInflater returns the parent rather than the new root when it attaches, and bind needs
    // the layout's own root. The parent still shapes the layout params.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_13, parent, false);
    // Attaching happens here instead, after inflation; a null parent with attachToParent true
    // fails on this call with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree was just inflated from this class's own layout, so the lookups are expected to find
    // every id; a failure would point to a layout that no longer defines one of them.
    return bind(root);
  }

  /**
   * Works on any view tree, not just one made by inflate: the root must be a RelativeLayout and
   * every listed id must exist below it, otherwise this throws instead of returning null.
   */
  @NonNull
  public static ZZZLayoutNoUse13Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing, skipping the return at the end and reaching the throw below.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that failed; if
      // attrRL is found but audio_a's lookup returns null, id holds the audioAUserView id and the
      // message names that view.
      id = R.id.attrRL;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment; a view with the right id but a different class fails here with a
      // ClassCastException, not the missing-view exception.
      View attrRL = ViewBindings.findChildViewById(rootView, id);
      if (attrRL == null) {
        break missingId;
      }

      id = R.id.audioAUserView;
      AudioAUserView audioAUserView = ViewBindings.findChildViewById(rootView, id);
      if (audioAUserView == null) {
        break missingId;
      }

      id = R.id.audioUserView;
      AudioUserView audioUserView = ViewBindings.findChildViewById(rootView, id);
      if (audioUserView == null) {
        break missingId;
      }

      id = R.id.biaoqianLL;
      LinearLayout biaoqianLL = ViewBindings.findChildViewById(rootView, id);
      if (biaoqianLL == null) {
        break missingId;
      }

      id = R.id.cl_add_tag_custom;
      View clAddTagCustom = ViewBindings.findChildViewById(rootView, id);
      if (clAddTagCustom == null) {
        break missingId;
      }

      id = R.id.dayTaskView;
      DayTaskFloatView dayTaskView = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskView == null) {
        break missingId;
      }

      id = R.id.et_room_profile;
      EditText etRoomProfile = ViewBindings.findChildViewById(rootView, id);
      if (etRoomProfile == null) {
        break missingId;
      }

      id = R.id.et_room_title;
      EditText etRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (etRoomTitle == null) {
        break missingId;
      }

      id = R.id.irb_pingfen;
      View irbPingfen = ViewBindings.findChildViewById(rootView, id);
      if (irbPingfen == null) {
        break missingId;
      }

      id = R.id.iv_arrow_auto;
      View ivArrowAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAuto == null) {
        break missingId;
      }

      id = R.id.iv_arrow_invite;
      View ivArrowInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowInvite == null) {
        break missingId;
      }

      id = R.id.iv_befriend_check;
      ImageView ivBefriendCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivBefriendCheck == null) {
        break missingId;
      }

      id = R.id.iv_bottom_vc;
      ImageView ivBottomVc = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomVc == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_search_dy;
      ImageView ivSearchDy = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDy == null) {
        break missingId;
      }

      id = R.id.iv_status_anchor;
      View ivStatusAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusAnchor == null) {
        break missingId;
      }

      id = R.id.iv_voicecall;
      ImageView ivVoicecall = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicecall == null) {
        break missingId;
      }

      id = R.id.myroomLL;
      LinearLayout myroomLL = ViewBindings.findChildViewById(rootView, id);
      if (myroomLL == null) {
        break missingId;
      }

      id = R.id.otoLL;
      View otoLL = ViewBindings.findChildViewById(rootView, id);
      if (otoLL == null) {
        break missingId;
      }

      id = R.id.pidLL;
      View pidLL = ViewBindings.findChildViewById(rootView, id);
      if (pidLL == null) {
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

      // A RecyclerView with this id is required like every other view; there are no optional views
      // in this layout, so each null leads to the same break.
      id = R.id.rv_userlist;
      RecyclerView rvUserlist = ViewBindings.findChildViewById(rootView, id);
      if (rvUserlist == null) {
        break missingId;
      }

      id = R.id.sb_tuijian;
      SwitchButton sbTuijian = ViewBindings.findChildViewById(rootView, id);
      if (sbTuijian == null) {
        break missingId;
      }

      id = R.id.screcview;
      View screcview = ViewBindings.findChildViewById(rootView, id);
      if (screcview == null) {
        break missingId;
      }

      id = R.id.setpView;
      View setpView = ViewBindings.findChildViewById(rootView, id);
      if (setpView == null) {
        break missingId;
      }

      id = R.id.shouhuModeView;
      ShouHuModeView shouhuModeView = ViewBindings.findChildViewById(rootView, id);
      if (shouhuModeView == null) {
        break missingId;
      }

      id = R.id.specTagListView;
      SpecTagListView specTagListView = ViewBindings.findChildViewById(rootView, id);
      if (specTagListView == null) {
        break missingId;
      }

      id = R.id.tipParentCL;
      View tipParentCL = ViewBindings.findChildViewById(rootView, id);
      if (tipParentCL == null) {
        break missingId;
      }

      // The three answer views are checked in order 1, 2, 3; if several are absent, only the first
      // is reported, and fixing it may uncover the next on a later run.
      id = R.id.tv_answer_1;
      View tvAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer1 == null) {
        break missingId;
      }

      id = R.id.tv_answer_2;
      View tvAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.tv_answer_3;
      View tvAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer3 == null) {
        break missingId;
      }

      id = R.id.tv_biaoqian;
      TextView tvBiaoqian = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaoqian == null) {
        break missingId;
      }

      id = R.id.tv_chat_top_distance;
      TextView tvChatTopDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTopDistance == null) {
        break missingId;
      }

      id = R.id.tv_check;
      View tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_collectstatus;
      TextView tvCollectstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectstatus == null) {
        break missingId;
      }

      id = R.id.tv_exitroom;
      TextView tvExitroom = ViewBindings.findChildViewById(rootView, id);
      if (tvExitroom == null) {
        break missingId;
      }

      id = R.id.tv_id_status;
      View tvIdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIdStatus == null) {
        break missingId;
      }

      id = R.id.tv_location_weather;
      TextView tvLocationWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationWeather == null) {
        break missingId;
      }

      id = R.id.tv_nongli_date;
      TextView tvNongliDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNongliDate == null) {
        break missingId;
      }

      id = R.id.tv_pid_status;
      View tvPidStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPidStatus == null) {
        break missingId;
      }

      id = R.id.tv_querstion;
      View tvQuerstion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuerstion == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tv_roomprofile;
      TextView tvRoomprofile = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomprofile == null) {
        break missingId;
      }

      id = R.id.tv_roomtitle;
      TextView tvRoomtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomtitle == null) {
        break missingId;
      }

      id = R.id.tv_roomtype;
      TextView tvRoomtype = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomtype == null) {
        break missingId;
      }

      id = R.id.tv_status_invite;
      View tvStatusInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusInvite == null) {
        break missingId;
      }

      id = R.id.tv_userlist;
      TextView tvUserlist = ViewBindings.findChildViewById(rootView, id);
      if (tvUserlist == null) {
        break missingId;
      }

      id = R.id.v_alirpb;
      View vAlirpb = ViewBindings.findChildViewById(rootView, id);
      if (vAlirpb == null) {
        break missingId;
      }

      id = R.id.v_zima;
      View vZima = ViewBindings.findChildViewById(rootView, id);
      if (vZima == null) {
        break missingId;
      }

      id = R.id.view_check;
      View viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.view_info;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.view_visitor;
      View viewVisitor = ViewBindings.findChildViewById(rootView, id);
      if (viewVisitor == null) {
        break missingId;
      }

      // Last required lookup; only after it succeeds does control reach the constructor call
      // below.
      id = R.id.voiceMarryView;
      VoiceMarryView voiceMarryView = ViewBindings.findChildViewById(rootView, id);
      if (voiceMarryView == null) {
        break missingId;
      }

      // The root's cast to RelativeLayout comes only after all lookups pass, so a root of another
      // type with all ids present fails here with a ClassCastException rather than the
      // missing-view exception.
      return new ZZZLayoutNoUse13Binding((RelativeLayout) rootView, attrRL, audioAUserView,
          audioUserView, biaoqianLL, clAddTagCustom, dayTaskView, etRoomProfile, etRoomTitle,
          irbPingfen, ivArrowAuto, ivArrowInvite, ivBefriendCheck, ivBottomVc, ivLocation,
          ivSearchDy, ivStatusAnchor, ivVoicecall, myroomLL, otoLL, pidLL, roomprofileLL,
          roomtitleLL, roomtypeLL, rvUserlist, sbTuijian, screcview, setpView, shouhuModeView,
          specTagListView, tipParentCL, tvAnswer1, tvAnswer2, tvAnswer3, tvBiaoqian,
          tvChatTopDistance, tvCheck, tvCollectstatus, tvExitroom, tvIdStatus, tvLocationWeather,
          tvNongliDate, tvPidStatus, tvQuerstion, tvRoomType, tvRoomprofile, tvRoomtitle,
          tvRoomtype, tvStatusInvite, tvUserlist, vAlirpb, vZima, viewCheck, viewInfo, viewVisitor,
          voiceMarryView);
    }
    // Reached only through a break, with id set to the first missing view; getResourceName gives
    // the fully qualified resource name, so the message identifies the view even across packages,
    // and an id with no resource name would throw a NotFoundException from this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the NonNull promise of bind and of every field: callers never receive a
    // partly filled binding, and the failure surfaces at bind time rather than at a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
