/*
 * Wraps one inflated layout whose root is a RelativeLayout and exposes 20 of its descendants as
 * non-null final fields, ranging from plain ImageViews and TextViews to several custom view types.
 * inflate turns the layout resource into a view tree and hands it to bind. bind looks up each
 * child id in a fixed order and stops at the first absent one with a NullPointerException that
 * names it. Otherwise it passes all views to the private constructor, and the fields never change
 * afterwards.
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
import com.bratetix.commonapp.module.room.anchor.start.share.KaiBoShareView;
import com.bratetix.commonapp.module.room.extra.pk.muteview.PkMuteView;
import com.bratetix.commonapp.module.room.extra.wan.anchor.WanEditView;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanListView;
import com.bratetix.commonapp.module.user.activity.userbottomtag.UserBottomTagView;
import com.bratetix.commonapp.widget.view.balance.PaySelectView;
import com.bratetix.commonapp.widget.view.live.StatusView;

import lib.textview.AlwaysMarqueeTextView;

public final class ZZZLayoutNoUse1Binding implements ViewBinding {
  /**
   * The layout's top view, the object given to bind after its cast to RelativeLayout; getRoot is
   * its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout infoLL;

  @NonNull
  public final ImageView ivOto;

  @NonNull
  public final ImageView ivPkCfHelp;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final ImageView ivPushAboveBottom;

  @NonNull
  public final ImageView ivPushAboveTop;

  @NonNull
  public final KaiBoShareView kaiboShareView;

  @NonNull
  public final LinearLayout listTopLL;

  @NonNull
  public final LinearLayout littlevideoLL;

  @NonNull
  public final StatusView otoStatusView;

  @NonNull
  public final PaySelectView paySelectView;

  @NonNull
  public final PkMuteView pkMuteView;

  /**
   * Declared with the library type AlwaysMarqueeTextView. The generic lookup in bind casts
   * whatever view carries this id to that type, so a view of another class under
   * roomMarqueeMsgView's id fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final AlwaysMarqueeTextView roomMarqueeMsgView;

  @NonNull
  public final TextView tvBalancename;

  @NonNull
  public final TextView tvChargef;

  @NonNull
  public final TextView tvHongbaobi;

  @NonNull
  public final TextView tvInvitef;

  @NonNull
  public final UserBottomTagView userBottomTagView;

  @NonNull
  public final WanEditView wanEditView;

  @NonNull
  public final WanListView wanListView;

  /**
   * Only bind calls this private constructor. Its 20 view parameters are positional and several
   * share a type, so a reordering that is not mirrored in the call in bind compiles but swaps
   * fields.
   */
  private ZZZLayoutNoUse1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout infoLL,
      @NonNull ImageView ivOto, @NonNull ImageView ivPkCfHelp, @NonNull ImageView ivPrivate,
      @NonNull ImageView ivPushAboveBottom, @NonNull ImageView ivPushAboveTop,
      @NonNull KaiBoShareView kaiboShareView, @NonNull LinearLayout listTopLL,
      @NonNull LinearLayout littlevideoLL, @NonNull StatusView otoStatusView,
      @NonNull PaySelectView paySelectView, @NonNull PkMuteView pkMuteView,
      @NonNull AlwaysMarqueeTextView roomMarqueeMsgView, @NonNull TextView tvBalancename,
      @NonNull TextView tvChargef, @NonNull TextView tvHongbaobi, @NonNull TextView tvInvitef,
      @NonNull UserBottomTagView userBottomTagView, @NonNull WanEditView wanEditView,
      @NonNull WanListView wanListView) {
    this.rootView = rootView;
    this.infoLL = infoLL;
    this.ivOto = ivOto;
    this.ivPkCfHelp = ivPkCfHelp;
    this.ivPrivate = ivPrivate;
    this.ivPushAboveBottom = ivPushAboveBottom;
    this.ivPushAboveTop = ivPushAboveTop;
    this.kaiboShareView = kaiboShareView;
    this.listTopLL = listTopLL;
    this.littlevideoLL = littlevideoLL;
    this.otoStatusView = otoStatusView;
    this.paySelectView = paySelectView;
    this.pkMuteView = pkMuteView;
    this.roomMarqueeMsgView = roomMarqueeMsgView;
    this.tvBalancename = tvBalancename;
    this.tvChargef = tvChargef;
    this.tvHongbaobi = tvHongbaobi;
    this.tvInvitef = tvInvitef;
    this.userBottomTagView = userBottomTagView;
    this.wanEditView = wanEditView;
    this.wanListView = wanListView;
  }

  /**
   * Returns the same RelativeLayout on every call; all public fields are views found beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZZZLayoutNoUse1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZZZLayoutNoUse1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params, while inflate still returns the inflated view rather than parent.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_1, parent, false);
    // parent must be non-null whenever attachToParent is true, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated and builds the wrapper only if all 20 ids are found
   * beneath it and the root is a RelativeLayout.
   */
  @NonNull
  public static ZZZLayoutNoUse1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in place. Example: if
      // infoLL is found but ivOto is not, id holds R.id.iv_oto and the lookups after it are
      // skipped.
      id = R.id.infoLL;
      LinearLayout infoLL = ViewBindings.findChildViewById(rootView, id);
      if (infoLL == null) {
        break missingId;
      }

      id = R.id.iv_oto;
      ImageView ivOto = ViewBindings.findChildViewById(rootView, id);
      if (ivOto == null) {
        break missingId;
      }

      id = R.id.iv_pk_cf_help;
      ImageView ivPkCfHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivPkCfHelp == null) {
        break missingId;
      }

      id = R.id.iv_private;
      ImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivate == null) {
        break missingId;
      }

      id = R.id.iv_push_above_bottom;
      ImageView ivPushAboveBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivPushAboveBottom == null) {
        break missingId;
      }

      id = R.id.iv_push_above_top;
      ImageView ivPushAboveTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPushAboveTop == null) {
        break missingId;
      }

      id = R.id.kaiboShareView;
      KaiBoShareView kaiboShareView = ViewBindings.findChildViewById(rootView, id);
      if (kaiboShareView == null) {
        break missingId;
      }

      id = R.id.list_top_LL;
      LinearLayout listTopLL = ViewBindings.findChildViewById(rootView, id);
      if (listTopLL == null) {
        break missingId;
      }

      id = R.id.littlevideoLL;
      LinearLayout littlevideoLL = ViewBindings.findChildViewById(rootView, id);
      if (littlevideoLL == null) {
        break missingId;
      }

      id = R.id.otoStatusView;
      StatusView otoStatusView = ViewBindings.findChildViewById(rootView, id);
      if (otoStatusView == null) {
        break missingId;
      }

      id = R.id.paySelectView;
      PaySelectView paySelectView = ViewBindings.findChildViewById(rootView, id);
      if (paySelectView == null) {
        break missingId;
      }

      id = R.id.pkMuteView;
      PkMuteView pkMuteView = ViewBindings.findChildViewById(rootView, id);
      if (pkMuteView == null) {
        break missingId;
      }

      id = R.id.roomMarqueeMsgView;
      AlwaysMarqueeTextView roomMarqueeMsgView = ViewBindings.findChildViewById(rootView, id);
      if (roomMarqueeMsgView == null) {
        break missingId;
      }

      id = R.id.tv_balancename;
      TextView tvBalancename = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancename == null) {
        break missingId;
      }

      id = R.id.tv_chargef;
      TextView tvChargef = ViewBindings.findChildViewById(rootView, id);
      if (tvChargef == null) {
        break missingId;
      }

      id = R.id.tv_hongbaobi;
      TextView tvHongbaobi = ViewBindings.findChildViewById(rootView, id);
      if (tvHongbaobi == null) {
        break missingId;
      }

      id = R.id.tv_invitef;
      TextView tvInvitef = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitef == null) {
        break missingId;
      }

      id = R.id.userBottomTagView;
      UserBottomTagView userBottomTagView = ViewBindings.findChildViewById(rootView, id);
      if (userBottomTagView == null) {
        break missingId;
      }

      id = R.id.wanEditView;
      WanEditView wanEditView = ViewBindings.findChildViewById(rootView, id);
      if (wanEditView == null) {
        break missingId;
      }

      // Final lookup; passing it means every child was found.
      id = R.id.wanListView;
      WanListView wanListView = ViewBindings.findChildViewById(rootView, id);
      if (wanListView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups, so a root of another type
      // surfaces as ClassCastException.
      return new ZZZLayoutNoUse1Binding((RelativeLayout) rootView, infoLL, ivOto, ivPkCfHelp,
          ivPrivate, ivPushAboveBottom, ivPushAboveTop, kaiboShareView, listTopLL, littlevideoLL,
          otoStatusView, paySelectView, pkMuteView, roomMarqueeMsgView, tvBalancename, tvChargef,
          tvHongbaobi, tvInvitef, userBottomTagView, wanEditView, wanListView);
    }
    // Reached only after a break. getResourceName maps the remembered id to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
