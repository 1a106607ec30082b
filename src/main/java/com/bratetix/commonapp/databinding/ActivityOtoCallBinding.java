/*
 * Binds the activity_oto_call layout to a fixed set of typed view references so that callers reach
 * its views without their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required id beneath that root in a set order. On the first id
 * not found it throws with that id's resource name, rather than returning a partly filled object.
 * Only bind calls the private constructor, so every instance holds the root plus twenty-eight view
 * references, and none of them changes after construction.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.user.AvatarView;

/**
 * Holds the views of one inflated activity_oto_call tree as final public fields. It keeps no other
 * state, so one instance belongs to exactly one tree, and a fresh inflate or bind is needed for a
 * new tree.
 */
public final class ActivityOtoCallBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object stored in parentFL, because
   * bind takes parentFL from the root cast to FrameLayout rather than from an id lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FaHongBaoRL faHongBaoRL;

  @NonNull
  public final FrameLayout glViewFL;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOtoBeauty;

  @NonNull
  public final ImageView ivReverseCamera;

  @NonNull
  public final ImageView ivSmallCover;

  @NonNull
  public final LuxGiftView luxGiftView;

  /**
   * Not a separate child view: bind fills it with the root itself, so changes made through
   * parentFL and through getRoot act on one and the same layout.
   */
  @NonNull
  public final FrameLayout parentFL;

  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final PathImageTouchView pathImageTouchView;

  @NonNull
  public final LinearLayout pointLL;

  @NonNull
  public final RedPackFramLayout redpackFL;

  @NonNull
  public final NormalFlyMsgView roomFlyMsgFL;

  @NonNull
  public final RoomWebRL roomWebRL;

  @NonNull
  public final RoomGiftRL roomgiftRL;

  @NonNull
  public final RelativeLayout roomviewRL;

  @NonNull
  public final LinearLayout selfbtnLL;

  @NonNull
  public final LinearLayout sendgiftLL;

  @NonNull
  public final ServiceRedPackFramLayout serviceredpackFL;

  @NonNull
  public final ShowingGiftRL showingGiftRL;

  @NonNull
  public final AvatarView smallAvatarView;

  @NonNull
  public final RelativeLayout smallPreviewRL;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointname;

  @NonNull
  public final TextView tvSelfStatus;

  @NonNull
  public final TextView tvSmallName;

  @NonNull
  public final TextView tvSmallTime;

  /**
   * Stores references that bind has already checked, and does no lookups or null checks of its
   * own. Being private, it can be reached only through bind, which is what makes the NonNull marks
   * on every field hold.
   */
  private ActivityOtoCallBinding(@NonNull FrameLayout rootView, @NonNull FaHongBaoRL faHongBaoRL,
      @NonNull FrameLayout glViewFL, @NonNull ImageView ivClose, @NonNull ImageView ivOtoBeauty,
      @NonNull ImageView ivReverseCamera, @NonNull ImageView ivSmallCover,
      @NonNull LuxGiftView luxGiftView, @NonNull FrameLayout parentFL,
      @NonNull RelativeLayout parentRL, @NonNull PathImageTouchView pathImageTouchView,
      @NonNull LinearLayout pointLL, @NonNull RedPackFramLayout redpackFL,
      @NonNull NormalFlyMsgView roomFlyMsgFL, @NonNull RoomWebRL roomWebRL,
      @NonNull RoomGiftRL roomgiftRL, @NonNull RelativeLayout roomviewRL,
      @NonNull LinearLayout selfbtnLL, @NonNull LinearLayout sendgiftLL,
      @NonNull ServiceRedPackFramLayout serviceredpackFL, @NonNull ShowingGiftRL showingGiftRL,
      @NonNull AvatarView smallAvatarView, @NonNull RelativeLayout smallPreviewRL,
      @NonNull View touchView, @NonNull TextView tvPoint, @NonNull TextView tvPointname,
      @NonNull TextView tvSelfStatus, @NonNull TextView tvSmallName, @NonNull TextView tvSmallTime) {
    this.rootView = rootView;
    this.faHongBaoRL = faHongBaoRL;
    this.glViewFL = glViewFL;
    this.ivClose = ivClose;
    this.ivOtoBeauty = ivOtoBeauty;
    this.ivReverseCamera = ivReverseCamera;
    this.ivSmallCover = ivSmallCover;
    this.luxGiftView = luxGiftView;
    this.parentFL = parentFL;
    this.parentRL = parentRL;
    this.pathImageTouchView = pathImageTouchView;
    this.pointLL = pointLL;
    this.redpackFL = redpackFL;
    this.roomFlyMsgFL = roomFlyMsgFL;
    this.roomWebRL = roomWebRL;
    this.roomgiftRL = roomgiftRL;
    this.roomviewRL = roomviewRL;
    this.selfbtnLL = selfbtnLL;
    this.sendgiftLL = sendgiftLL;
    this.serviceredpackFL = serviceredpackFL;
    this.showingGiftRL = showingGiftRL;
    this.smallAvatarView = smallAvatarView;
    this.smallPreviewRL = smallPreviewRL;
    this.touchView = touchView;
    this.tvPoint = tvPoint;
    this.tvPointname = tvPointname;
    this.tvSelfStatus = tvSelfStatus;
    this.tvSmallName = tvSmallName;
    this.tvSmallTime = tvSmallTime;
  }

  /**
   * Returns the root typed as FrameLayout, narrower than the View the interface declares, so
   * callers can add or remove children on it without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment. Without a parent,
   * LayoutInflater ignores the layout_ attributes on the layout's root element, so whoever adds
   * the root to a container supplies its layout parameters.
   */
  @NonNull
  public static ActivityOtoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachment is wanted, so that the returned value
    // is the layout's own root and not the parent. A non-null parent still lets the inflater build
    // matching layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_oto_call, parent, false);
    // Attachment is done separately here, after inflation, so bind still receives the layout root.
    // A true flag therefore requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order listed below and stops at the first missing one, so only that id is
   * reported even when several are absent. For example, if iv_close is missing, faHongBaoRL and
   * glViewFL are found, id is set to R.id.iv_close, the lookup returns null, and the message
   * becomes "Missing required view with ID: " followed by a name of the form package:id/iv_close.
   */
  @NonNull
  public static ActivityOtoCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Leaving this block by a break is the only path to the exception. Completing every lookup
    // returns from inside the block, so the code after it runs only with id holding a missing
    // view's id.
    missingId: {
      id = R.id.faHongBaoRL;
      // The generic lookup result is cast to the declared type of the local. A view that has this
      // id but another class therefore fails with ClassCastException, not with the missing-view
      // message.
      FaHongBaoRL faHongBaoRL = ViewBindings.findChildViewById(rootView, id);
      if (faHongBaoRL == null) {
        break missingId;
      }

      id = R.id.glViewFL;
      FrameLayout glViewFL = ViewBindings.findChildViewById(rootView, id);
      if (glViewFL == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_oto_beauty;
      ImageView ivOtoBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivOtoBeauty == null) {
        break missingId;
      }

      id = R.id.iv_reverse_camera;
      ImageView ivReverseCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivReverseCamera == null) {
        break missingId;
      }

      id = R.id.iv_small_cover;
      ImageView ivSmallCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallCover == null) {
        break missingId;
      }

      id = R.id.luxGiftView;
      LuxGiftView luxGiftView = ViewBindings.findChildViewById(rootView, id);
      if (luxGiftView == null) {
        break missingId;
      }

      // Takes the root itself, so there is no lookup and no null check. If the root is not a
      // FrameLayout, this cast throws ClassCastException before the remaining ids are checked.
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

      id = R.id.roomFlyMsgFL;
      NormalFlyMsgView roomFlyMsgFL = ViewBindings.findChildViewById(rootView, id);
      if (roomFlyMsgFL == null) {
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

      id = R.id.roomviewRL;
      RelativeLayout roomviewRL = ViewBindings.findChildViewById(rootView, id);
      if (roomviewRL == null) {
        break missingId;
      }

      id = R.id.selfbtnLL;
      LinearLayout selfbtnLL = ViewBindings.findChildViewById(rootView, id);
      if (selfbtnLL == null) {
        break missingId;
      }

      id = R.id.sendgiftLL;
      LinearLayout sendgiftLL = ViewBindings.findChildViewById(rootView, id);
      if (sendgiftLL == null) {
        break missingId;
      }

      id = R.id.serviceredpackFL;
      ServiceRedPackFramLayout serviceredpackFL = ViewBindings.findChildViewById(rootView, id);
      if (serviceredpackFL == null) {
        break missingId;
      }

      id = R.id.showingGiftRL;
      ShowingGiftRL showingGiftRL = ViewBindings.findChildViewById(rootView, id);
      if (showingGiftRL == null) {
        break missingId;
      }

      id = R.id.smallAvatarView;
      AvatarView smallAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (smallAvatarView == null) {
        break missingId;
      }

      id = R.id.smallPreviewRL;
      RelativeLayout smallPreviewRL = ViewBindings.findChildViewById(rootView, id);
      if (smallPreviewRL == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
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

      id = R.id.tv_self_status;
      TextView tvSelfStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfStatus == null) {
        break missingId;
      }

      id = R.id.tv_small_name;
      TextView tvSmallName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallName == null) {
        break missingId;
      }

      id = R.id.tv_small_time;
      TextView tvSmallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTime == null) {
        break missingId;
      }

      // Reached only when all twenty-seven id lookups have succeeded. The root is cast again for
      // the rootView field, which yields the same object as parentFL.
      return new ActivityOtoCallBinding((FrameLayout) rootView, faHongBaoRL, glViewFL, ivClose,
          ivOtoBeauty, ivReverseCamera, ivSmallCover, luxGiftView, parentFL, parentRL,
          pathImageTouchView, pointLL, redpackFL, roomFlyMsgFL, roomWebRL, roomgiftRL, roomviewRL,
          selfbtnLL, sendgiftLL, serviceredpackFL, showingGiftRL, smallAvatarView, smallPreviewRL,
          touchView, tvPoint, tvPointname, tvSelfStatus, tvSmallName, tvSmallTime);
    }
    // Converts the numeric id into its resource name so that the failing view is readable in a
    // crash log instead of appearing as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares it. A layout lacking a required
    // id fails here at binding time instead of later, at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
