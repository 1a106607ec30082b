/*
 * Wraps the tree inflated from R.layout.ac_personal, whose root is a SwipeRefreshLayout, and
 * exposes each required child view as a typed public field. Both inflate overloads build the tree
 * and pass its root to bind. bind finds every child by id and either returns a fully populated
 * instance or throws for the first view it cannot find. Callers that already hold the inflated
 * tree can call bind directly. Every field is final and set once by the private constructor, so an
 * instance never holds a null view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView2;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuImgView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;

import lib.textview.MediumBoldTextView;

public final class AcPersonalBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind passes this same object again as swipeRefreshLayout, so the
   * private root and that public field are one instance.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout fansLL;

  @NonNull
  public final LinearLayout focusLL;

  @NonNull
  public final LinearLayout friendLL;

  @NonNull
  public final GuiZuImgView guiZuImg;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LevelView levelViewAnchor;

  @NonNull
  public final MainBottomView2 mainBottomB;

  @NonNull
  public final NestedScrollView personalScrollview;

  @NonNull
  public final RecyclerView rcyFunction;

  /**
   * Same instance as rootView: bind gets it by casting the root, not by an id lookup, so it is the
   * only public field not found through findChildViewById.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFannum;

  @NonNull
  public final TextView tvFavnum;

  @NonNull
  public final TextView tvFriendnum;

  @NonNull
  public final TextView tvGoPlay;

  @NonNull
  public final TextView tvGoProp;

  @NonNull
  public final TextView tvGoShop;

  @NonNull
  public final TextView tvGoVip;

  @NonNull
  public final TextView tvHaomapre;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Called only by bind, and only after every lookup has returned a view, which is what keeps each
   * field non-null. Many parameters share a type, so the argument order at the call site must
   * match this list exactly.
   */
  private AcPersonalBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AvatarView avatarView,
      @NonNull LinearLayout fansLL, @NonNull LinearLayout focusLL, @NonNull LinearLayout friendLL,
      @NonNull GuiZuImgView guiZuImg, @NonNull LinearLayout history, @NonNull ImageView ivEdit,
      @NonNull GenderView ivGender, @NonNull ImageView ivSetting, @NonNull LevelView levelView,
      @NonNull LevelView levelViewAnchor, @NonNull MainBottomView2 mainBottomB,
      @NonNull NestedScrollView personalScrollview, @NonNull RecyclerView rcyFunction,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvFannum, @NonNull TextView tvFavnum, @NonNull TextView tvFriendnum,
      @NonNull TextView tvGoPlay, @NonNull TextView tvGoProp, @NonNull TextView tvGoShop,
      @NonNull TextView tvGoVip, @NonNull TextView tvHaomapre, @NonNull TextView tvHistory,
      @NonNull MediumBoldTextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.fansLL = fansLL;
    this.focusLL = focusLL;
    this.friendLL = friendLL;
    this.guiZuImg = guiZuImg;
    this.history = history;
    this.ivEdit = ivEdit;
    this.ivGender = ivGender;
    this.ivSetting = ivSetting;
    this.levelView = levelView;
    this.levelViewAnchor = levelViewAnchor;
    this.mainBottomB = mainBottomB;
    this.personalScrollview = personalScrollview;
    this.rcyFunction = rcyFunction;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBalance = tvBalance;
    this.tvFannum = tvFannum;
    this.tvFavnum = tvFavnum;
    this.tvFriendnum = tvFriendnum;
    this.tvGoPlay = tvGoPlay;
    this.tvGoProp = tvGoProp;
    this.tvGoShop = tvGoShop;
    this.tvGoVip = tvGoVip;
    this.tvHaomapre = tvHaomapre;
    this.tvHistory = tvHistory;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Narrows the ViewBinding return type to SwipeRefreshLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static AcPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself,
    // which is what bind needs. A non-null parent is still used to generate the root's layout
    // params.
    View root = inflater.inflate(R.layout.ac_personal, parent, false);
    if (attachToParent) {
      // Adds the view only when asked; parent must be non-null in that case, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's SwipeRefreshLayout root, or the casts below throw
   * ClassCastException. The ids are checked in a fixed order, so if both avatarView and fansLL are
   * missing, only avatarView is named.
   */
  @NonNull
  public static AcPersonalBinding bind(@NonNull View rootView) {
    // Leaves the labelled block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id pointing at the view that
      // was just not found.
      id = R.id.avatarView;
      // findChildViewById is generic, so the declared variable type decides the cast; a view with
      // this id but of another class fails with ClassCastException rather than the missing-view
      // exception.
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

      id = R.id.guiZuImg;
      GuiZuImgView guiZuImg = ViewBindings.findChildViewById(rootView, id);
      if (guiZuImg == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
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

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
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

      id = R.id.mainBottom_B;
      MainBottomView2 mainBottomB = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomB == null) {
        break missingId;
      }

      id = R.id.personal_scrollview;
      NestedScrollView personalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (personalScrollview == null) {
        break missingId;
      }

      id = R.id.rcy_function;
      RecyclerView rcyFunction = ViewBindings.findChildViewById(rootView, id);
      if (rcyFunction == null) {
        break missingId;
      }

      // No lookup happens here, and this step cannot break out: id keeps the previous value, and a
      // root of another type fails with ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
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

      id = R.id.tv_go_play;
      TextView tvGoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPlay == null) {
        break missingId;
      }

      id = R.id.tv_go_prop;
      TextView tvGoProp = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProp == null) {
        break missingId;
      }

      id = R.id.tv_go_shop;
      TextView tvGoShop = ViewBindings.findChildViewById(rootView, id);
      if (tvGoShop == null) {
        break missingId;
      }

      id = R.id.tv_go_vip;
      TextView tvGoVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoVip == null) {
        break missingId;
      }

      id = R.id.tv_haomapre;
      TextView tvHaomapre = ViewBindings.findChildViewById(rootView, id);
      if (tvHaomapre == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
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

      // Reached only when all 26 lookups have returned views. The root is cast again and passed
      // twice, once as rootView and once as swipeRefreshLayout.
      return new AcPersonalBinding((SwipeRefreshLayout) rootView, avatarView, fansLL, focusLL,
          friendLL, guiZuImg, history, ivEdit, ivGender, ivSetting, levelView, levelViewAnchor,
          mainBottomB, personalScrollview, rcyFunction, swipeRefreshLayout, tvBalance, tvFannum,
          tvFavnum, tvFriendnum, tvGoPlay, tvGoProp, tvGoShop, tvGoVip, tvHaomapre, tvHistory,
          tvName, tvNumber);
    }
    // Turns the numeric id of the failed lookup into its full resource name. For example, if
    // tv_go_shop is absent, id still holds R.id.tv_go_shop and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of bind and, through it, out of both inflate overloads, so no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
