/*
 * Binds the activity_oto_recieve layout to twenty-two typed view references in the same way as the
 * call binding. inflate builds the tree, bind looks up each id beneath the root in a fixed order
 * and throws on the first one absent, and the private constructor only stores what bind found.
 * This layout needs six fewer ids than ActivityOtoCallBinding: it has no selfbtnLL, sendgiftLL,
 * smallAvatarView, tvSelfStatus, tvSmallName or tvSmallTime.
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

/**
 * Immutable holder for the views of one inflated activity_oto_recieve tree. Binding another tree
 * requires another instance.
 */
public final class ActivityOtoRecieveBinding implements ViewBinding {
  /**
   * The root that getRoot hands out. parentFL refers to this same FrameLayout.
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
   * Filled by bind with the root cast to FrameLayout, not with a looked-up child, so it always
   * equals getRoot().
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
  public final ServiceRedPackFramLayout serviceredpackFL;

  @NonNull
  public final ShowingGiftRL showingGiftRL;

  @NonNull
  public final RelativeLayout smallPreviewRL;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointname;

  /**
   * Only assigns the references. All presence checks happen in bind, and the private access keeps
   * bind as the sole creator, so no field is ever null.
   */
  private ActivityOtoRecieveBinding(@NonNull FrameLayout rootView,
      @NonNull FaHongBaoRL faHongBaoRL, @NonNull FrameLayout glViewFL, @NonNull ImageView ivClose,
      @NonNull ImageView ivOtoBeauty, @NonNull ImageView ivReverseCamera,
      @NonNull ImageView ivSmallCover, @NonNull LuxGiftView luxGiftView,
      @NonNull FrameLayout parentFL, @NonNull RelativeLayout parentRL,
      @NonNull PathImageTouchView pathImageTouchView, @NonNull LinearLayout pointLL,
      @NonNull RedPackFramLayout redpackFL, @NonNull NormalFlyMsgView roomFlyMsgFL,
      @NonNull RoomWebRL roomWebRL, @NonNull RoomGiftRL roomgiftRL,
      @NonNull RelativeLayout roomviewRL, @NonNull ServiceRedPackFramLayout serviceredpackFL,
      @NonNull ShowingGiftRL showingGiftRL, @NonNull RelativeLayout smallPreviewRL,
      @NonNull View touchView, @NonNull TextView tvPoint, @NonNull TextView tvPointname) {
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
    this.serviceredpackFL = serviceredpackFL;
    this.showingGiftRL = showingGiftRL;
    this.smallPreviewRL = smallPreviewRL;
    this.touchView = touchView;
    this.tvPoint = tvPoint;
    this.tvPointname = tvPointname;
  }

  /**
   * Covariant return of FrameLayout, so the root can be used as a container without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. In that case LayoutInflater drops the root
   * element's layout_ attributes, and the caller must give the root layout parameters when placing
   * it.
   */
  @NonNull
  public static ActivityOtoRecieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtoRecieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, comes back for binding.
    // The parent is used only to derive that root's layout parameters.
    View root = inflater.inflate(R.layout.activity_oto_recieve, parent, false);
    // Manual attachment after inflation. Passing true with a null parent is not supported here,
    // since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent id in the order below; later ids are not examined. Example: if
   * only tv_pointname is missing, the twenty earlier lookups succeed, id ends as
   * R.id.tv_pointname, and the exception message ends with id/tv_pointname.
   */
  @NonNull
  public static ActivityOtoRecieveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Every failed lookup jumps past the return at the end of this block, so execution below the
    // block always means a required view was not found.
    missingId: {
      id = R.id.faHongBaoRL;
      // The lookup result is cast to the local's declared type. A view carrying this id but of
      // another class raises ClassCastException instead of the missing-view error.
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

      // No lookup is made for parentFL; the root is cast directly. A root that is not a
      // FrameLayout throws ClassCastException here, ahead of the remaining checks.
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

      // Runs only after all twenty-one lookups have returned non-null views. The repeated root
      // cast gives rootView the same object already held in parentFL.
      return new ActivityOtoRecieveBinding((FrameLayout) rootView, faHongBaoRL, glViewFL, ivClose,
          ivOtoBeauty, ivReverseCamera, ivSmallCover, luxGiftView, parentFL, parentRL,
          pathImageTouchView, pointLL, redpackFL, roomFlyMsgFL, roomWebRL, roomgiftRL, roomviewRL,
          serviceredpackFL, showingGiftRL, smallPreviewRL, touchView, tvPoint, tvPointname);
    }
    // Resolves the id to its package:type/entry name so the failure names the view rather than
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. A layout missing a required id stops here instead
    // of failing later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
