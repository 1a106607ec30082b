/*
 * Holds typed references to the views of the activity_gameroom layout, so callers can reach them
 * without their own findViewById calls. Callers either inflate the layout through one of the
 * inflate methods or wrap an already-inflated tree with bind, and both routes end in bind. bind
 * looks up every required id under the root in a fixed order and calls the private constructor
 * only when all lookups succeed; the constructor just stores each reference. A missing view fails
 * the whole binding with an exception naming the first absent id, so a partly filled object is
 * never returned.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanListView;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomedit.RoomEditView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuIconView;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuListView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuIconView;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuListView;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * final and non-null once construction succeeds, because bind rejects any null lookup before
 * calling the constructor.
 */
public final class ActivityGameroomBinding implements ViewBinding {
  /**
   * The inflated root, which bind casts to FrameLayout; the same object is also exposed as
   * parentFL.
   */
  private final FrameLayout rootView;

  public final AdminUserRL adminUserRL;

  public final RelativeLayout anchorRL;

  public final LinearLayout anchornameLL;

  public final AvatarView avatarAnchor;

  public final BlackUserRL blackUserRL;

  public final RoomBottomIconView bottomIconView;

  public final EditParentView editParentView;

  public final FaHongBaoRL faHongBaoRL;

  public final FloatAdvFL floatAdvFL;

  public final GuiZuIconView guizuIconView;

  public final GuiZuListView guizuListView;

  public final PeriscopeLayout heartPL;

  public final ImageView ivClose;

  public final ImageView ivCover;

  public final ImageView ivScreenbg;

  public final LuxGiftView luxGiftView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so parentFL and getRoot() are the
   * same object and changes to one show through the other.
   */
  public final FrameLayout parentFL;

  public final RelativeLayout parentRL;

  public final PathImageTouchView pathImageTouchView;

  public final LinearLayout pointLL;

  public final RedPackFramLayout redpackFL;

  public final RoomEditView roomEditView;

  public final NormalFlyMsgView roomFlyMsgFL;

  public final RoomMsgRL roomMsgRL;

  public final RoomUserListRL roomUserListRL;

  public final RoomWebRL roomWebRL;

  public final RoomGiftRL roomgiftRL;

  public final LinearLayout roomnumberLL;

  public final RelativeLayout roomviewRL;

  public final ServiceRedPackFramLayout serviceredpackFL;

  public final ShouHuIconView shouhuIconView;

  public final ShouHuListView shouhuListView;

  public final ShowingGiftRL showingGiftRL;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View touchView;

  public final TextView tvAnchorname;

  public final TextView tvHaomapre;

  public final TextView tvPoint;

  public final TextView tvPointname;

  public final TextView tvRoomnumber;

  public final TextView tvViewnum;

  public final UserCardRL userCardRL;

  public final WanListView wanListView;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null; arguments are stored as given, with no checks of their own.
   */
  private ActivityGameroomBinding(FrameLayout rootView, AdminUserRL adminUserRL,
      RelativeLayout anchorRL, LinearLayout anchornameLL, AvatarView avatarAnchor,
      BlackUserRL blackUserRL, RoomBottomIconView bottomIconView, EditParentView editParentView,
      FaHongBaoRL faHongBaoRL, FloatAdvFL floatAdvFL, GuiZuIconView guizuIconView,
      GuiZuListView guizuListView, PeriscopeLayout heartPL, ImageView ivClose, ImageView ivCover,
      ImageView ivScreenbg, LuxGiftView luxGiftView, FrameLayout parentFL,
      RelativeLayout parentRL, PathImageTouchView pathImageTouchView, LinearLayout pointLL,
      RedPackFramLayout redpackFL, RoomEditView roomEditView, NormalFlyMsgView roomFlyMsgFL,
      RoomMsgRL roomMsgRL, RoomUserListRL roomUserListRL, RoomWebRL roomWebRL,
      RoomGiftRL roomgiftRL, LinearLayout roomnumberLL, RelativeLayout roomviewRL,
      ServiceRedPackFramLayout serviceredpackFL, ShouHuIconView shouhuIconView,
      ShouHuListView shouhuListView, ShowingGiftRL showingGiftRL, View touchView,
      TextView tvAnchorname, TextView tvHaomapre, TextView tvPoint, TextView tvPointname,
      TextView tvRoomnumber, TextView tvViewnum, UserCardRL userCardRL, WanListView wanListView) {
    this.rootView = rootView;
    this.adminUserRL = adminUserRL;
    this.anchorRL = anchorRL;
    this.anchornameLL = anchornameLL;
    this.avatarAnchor = avatarAnchor;
    this.blackUserRL = blackUserRL;
    this.bottomIconView = bottomIconView;
    this.editParentView = editParentView;
    this.faHongBaoRL = faHongBaoRL;
    this.floatAdvFL = floatAdvFL;
    this.guizuIconView = guizuIconView;
    this.guizuListView = guizuListView;
    this.heartPL = heartPL;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivScreenbg = ivScreenbg;
    this.luxGiftView = luxGiftView;
    this.parentFL = parentFL;
    this.parentRL = parentRL;
    this.pathImageTouchView = pathImageTouchView;
    this.pointLL = pointLL;
    this.redpackFL = redpackFL;
    this.roomEditView = roomEditView;
    this.roomFlyMsgFL = roomFlyMsgFL;
    this.roomMsgRL = roomMsgRL;
    this.roomUserListRL = roomUserListRL;
    this.roomWebRL = roomWebRL;
    this.roomgiftRL = roomgiftRL;
    this.roomnumberLL = roomnumberLL;
    this.roomviewRL = roomviewRL;
    this.serviceredpackFL = serviceredpackFL;
    this.shouhuIconView = shouhuIconView;
    this.shouhuListView = shouhuListView;
    this.showingGiftRL = showingGiftRL;
    this.touchView = touchView;
    this.tvAnchorname = tvAnchorname;
    this.tvHaomapre = tvHaomapre;
    this.tvPoint = tvPoint;
    this.tvPointname = tvPointname;
    this.tvRoomnumber = tvRoomnumber;
    this.tvViewnum = tvViewnum;
    this.userCardRL = userCardRL;
    this.wanListView = wanListView;
  }

  /**
   * Returns the FrameLayout root stored at construction; the narrower return type saves callers a
   * cast, for example when passing it to setContentView.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: nothing is attached, and the layout's root has no container to
   * resolve its layout params against.
   */
  public static ActivityGameroomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_gameroom and binds it; when attachToParent is true, parent must be non-null,
   * or addView throws NullPointerException.
   */
  public static ActivityGameroomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root rather than parent; with true
    // it would return parent, and bind would then search the wrong tree, so attaching is done
    // explicitly below instead.
    View root = inflater.inflate(R.layout.activity_gameroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the listed order; the first lookup that returns
   * null ends the search and raises an exception. rootView must be a FrameLayout, or the casts
   * below throw ClassCastException.
   */
  public static ActivityGameroomBinding bind(View rootView) {
    // Holds the id of the lookup in progress; it is set before each lookup so that after a break
    // it names exactly the view that was not found.
    int id;
    // Labeled block: a break leaves it and falls through to the exception code, while the success
    // path returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.adminUserRL;
      // findChildViewById searches below rootView and returns null when no view with that id is
      // there.
      AdminUserRL adminUserRL = ViewBindings.findChildViewById(rootView, id);
      if (adminUserRL == null) {
        break missingId;
      }

      // Example: if adminUserRL is found but anchorRL is absent, id is R.id.anchorRL at the break,
      // so the message names anchorRL and no later id is tried.
      id = R.id.anchorRL;
      RelativeLayout anchorRL = ViewBindings.findChildViewById(rootView, id);
      if (anchorRL == null) {
        break missingId;
      }

      id = R.id.anchornameLL;
      LinearLayout anchornameLL = ViewBindings.findChildViewById(rootView, id);
      if (anchornameLL == null) {
        break missingId;
      }

      id = R.id.avatarAnchor;
      AvatarView avatarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (avatarAnchor == null) {
        break missingId;
      }

      id = R.id.blackUserRL;
      BlackUserRL blackUserRL = ViewBindings.findChildViewById(rootView, id);
      if (blackUserRL == null) {
        break missingId;
      }

      id = R.id.bottomIconView;
      RoomBottomIconView bottomIconView = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconView == null) {
        break missingId;
      }

      id = R.id.editParentView;
      EditParentView editParentView = ViewBindings.findChildViewById(rootView, id);
      if (editParentView == null) {
        break missingId;
      }

      id = R.id.faHongBaoRL;
      FaHongBaoRL faHongBaoRL = ViewBindings.findChildViewById(rootView, id);
      if (faHongBaoRL == null) {
        break missingId;
      }

      id = R.id.floatAdvFL;
      FloatAdvFL floatAdvFL = ViewBindings.findChildViewById(rootView, id);
      if (floatAdvFL == null) {
        break missingId;
      }

      id = R.id.guizuIconView;
      GuiZuIconView guizuIconView = ViewBindings.findChildViewById(rootView, id);
      if (guizuIconView == null) {
        break missingId;
      }

      id = R.id.guizuListView;
      GuiZuListView guizuListView = ViewBindings.findChildViewById(rootView, id);
      if (guizuListView == null) {
        break missingId;
      }

      id = R.id.heartPL;
      PeriscopeLayout heartPL = ViewBindings.findChildViewById(rootView, id);
      if (heartPL == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_screenbg;
      ImageView ivScreenbg = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenbg == null) {
        break missingId;
      }

      id = R.id.luxGiftView;
      LuxGiftView luxGiftView = ViewBindings.findChildViewById(rootView, id);
      if (luxGiftView == null) {
        break missingId;
      }

      // Taken directly from rootView instead of through a lookup; a root that is not a FrameLayout
      // throws ClassCastException here, before the remaining views are checked.
      FrameLayout parentFL = (FrameLayout) rootView;

      id = R.id.parentRL;
      RelativeLayout parentRL = ViewBindings.findChildViewById(rootView, id);
      if (parentRL == null) {
        break missingId;
      }

      id = R.id.pathImageTouchView;
      PathImageTouchView pathImageTouchView = ViewBindings.findChildViewById(rootView, id);
      if (pathImageTouchView == null) {
        break missingId;
      }

      id = R.id.pointLL;
      LinearLayout pointLL = ViewBindings.findChildViewById(rootView, id);
      if (pointLL == null) {
        break missingId;
      }

      id = R.id.redpackFL;
      RedPackFramLayout redpackFL = ViewBindings.findChildViewById(rootView, id);
      if (redpackFL == null) {
        break missingId;
      }

      id = R.id.roomEditView;
      RoomEditView roomEditView = ViewBindings.findChildViewById(rootView, id);
      if (roomEditView == null) {
        break missingId;
      }

      id = R.id.roomFlyMsgFL;
      NormalFlyMsgView roomFlyMsgFL = ViewBindings.findChildViewById(rootView, id);
      if (roomFlyMsgFL == null) {
        break missingId;
      }

      id = R.id.roomMsgRL;
      RoomMsgRL roomMsgRL = ViewBindings.findChildViewById(rootView, id);
      if (roomMsgRL == null) {
        break missingId;
      }

      id = R.id.roomUserListRL;
      RoomUserListRL roomUserListRL = ViewBindings.findChildViewById(rootView, id);
      if (roomUserListRL == null) {
        break missingId;
      }

      id = R.id.roomWebRL;
      RoomWebRL roomWebRL = ViewBindings.findChildViewById(rootView, id);
      if (roomWebRL == null) {
        break missingId;
      }

      id = R.id.roomgiftRL;
      RoomGiftRL roomgiftRL = ViewBindings.findChildViewById(rootView, id);
      if (roomgiftRL == null) {
        break missingId;
      }

      id = R.id.roomnumberLL;
      LinearLayout roomnumberLL = ViewBindings.findChildViewById(rootView, id);
      if (roomnumberLL == null) {
        break missingId;
      }

      id = R.id.roomviewRL;
      RelativeLayout roomviewRL = ViewBindings.findChildViewById(rootView, id);
      if (roomviewRL == null) {
        break missingId;
      }

      id = R.id.serviceredpackFL;
      ServiceRedPackFramLayout serviceredpackFL = ViewBindings.findChildViewById(rootView, id);
      if (serviceredpackFL == null) {
        break missingId;
      }

      id = R.id.shouhuIconView;
      ShouHuIconView shouhuIconView = ViewBindings.findChildViewById(rootView, id);
      if (shouhuIconView == null) {
        break missingId;
      }

      id = R.id.shouhuListView;
      ShouHuListView shouhuListView = ViewBindings.findChildViewById(rootView, id);
      if (shouhuListView == null) {
        break missingId;
      }

      id = R.id.showingGiftRL;
      ShowingGiftRL showingGiftRL = ViewBindings.findChildViewById(rootView, id);
      if (showingGiftRL == null) {
        break missingId;
      }

      id = R.id.touchView;
      // Any view class is accepted for touchView, so this check only tests that the id is present.
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_anchorname;
      TextView tvAnchorname = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorname == null) {
        break missingId;
      }

      id = R.id.tv_haomapre;
      TextView tvHaomapre = ViewBindings.findChildViewById(rootView, id);
      if (tvHaomapre == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_pointname;
      TextView tvPointname = ViewBindings.findChildViewById(rootView, id);
      if (tvPointname == null) {
        break missingId;
      }

      id = R.id.tv_roomnumber;
      TextView tvRoomnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomnumber == null) {
        break missingId;
      }

      id = R.id.tv_viewnum;
      TextView tvViewnum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewnum == null) {
        break missingId;
      }

      id = R.id.userCardRL;
      UserCardRL userCardRL = ViewBindings.findChildViewById(rootView, id);
      if (userCardRL == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every id above was found.
      id = R.id.wanListView;
      WanListView wanListView = ViewBindings.findChildViewById(rootView, id);
      if (wanListView == null) {
        break missingId;
      }

      // Every argument is non-null at this point; the root is cast again and also passed as
      // parentFL, giving two references to one object.
      return new ActivityGameroomBinding((FrameLayout) rootView, adminUserRL, anchorRL,
          anchornameLL, avatarAnchor, blackUserRL, bottomIconView, editParentView, faHongBaoRL,
          floatAdvFL, guizuIconView, guizuListView, heartPL, ivClose, ivCover, ivScreenbg,
          luxGiftView, parentFL, parentRL, pathImageTouchView, pointLL, redpackFL, roomEditView,
          roomFlyMsgFL, roomMsgRL, roomUserListRL, roomWebRL, roomgiftRL, roomnumberLL, roomviewRL,
          serviceredpackFL, shouhuIconView, shouhuListView, showingGiftRL, touchView, tvAnchorname,
          tvHaomapre, tvPoint, tvPointname, tvRoomnumber, tvViewnum, userCardRL, wanListView);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never need a null check on the result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
