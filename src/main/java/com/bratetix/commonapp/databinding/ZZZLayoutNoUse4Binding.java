/*
 * Gives typed access to the child views of layout z_z_z_layout_no_use_4, whose root is a
 * RelativeLayout. inflate creates the tree from that layout, optionally adds it to a parent, and
 * hands it to bind. bind finds each of the twenty-two required children below the root in
 * declaration order, and builds the holder only when all of them are present. On the first absent
 * id it stops and throws with that id's resource name, so no partly filled holder is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ZZZLayoutNoUse4Binding implements ViewBinding {
  /**
   * Private root held for getRoot. It is a RelativeLayout because bind casts the incoming view to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three EditText fields are the live input widgets themselves, so text the user types is
   * read straight from them; the holder keeps no copy of it.
   */
  @NonNull
  public final EditText etIdentify;

  @NonNull
  public final EditText etName1;

  @NonNull
  public final EditText etName2;

  @NonNull
  public final LinearLayout gameLL;

  @NonNull
  public final RelativeLayout giftParentRL;

  @NonNull
  public final LinearLayout googleLL;

  @NonNull
  public final LinearLayout idtypeLL;

  @NonNull
  public final ImageView ivId2;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivSendgift;

  @NonNull
  public final RelativeLayout ivid1RL;

  @NonNull
  public final LinearLayout liveLL;

  @NonNull
  public final LinearLayout publishshoufeiLL;

  @NonNull
  public final LinearLayout sendgiftLL;

  @NonNull
  public final LinearLayout startcallLL;

  @NonNull
  public final LinearLayout takevideoLL;

  @NonNull
  public final TextView tvIdtype;

  @NonNull
  public final TextView tvPublishShoufei;

  @NonNull
  public final LinearLayout upvideoLL;

  @NonNull
  public final LinearLayout videoLL;

  @NonNull
  public final LinearLayout voiceLL;

  /**
   * Only bind calls this, after confirming each view is non-null; it assigns the views without
   * checking them again.
   */
  private ZZZLayoutNoUse4Binding(@NonNull RelativeLayout rootView, @NonNull EditText etIdentify,
      @NonNull EditText etName1, @NonNull EditText etName2, @NonNull LinearLayout gameLL,
      @NonNull RelativeLayout giftParentRL, @NonNull LinearLayout googleLL,
      @NonNull LinearLayout idtypeLL, @NonNull ImageView ivId2, @NonNull ImageView ivLock,
      @NonNull ImageView ivPublish, @NonNull ImageView ivSendgift, @NonNull RelativeLayout ivid1RL,
      @NonNull LinearLayout liveLL, @NonNull LinearLayout publishshoufeiLL,
      @NonNull LinearLayout sendgiftLL, @NonNull LinearLayout startcallLL,
      @NonNull LinearLayout takevideoLL, @NonNull TextView tvIdtype,
      @NonNull TextView tvPublishShoufei, @NonNull LinearLayout upvideoLL,
      @NonNull LinearLayout videoLL, @NonNull LinearLayout voiceLL) {
    this.rootView = rootView;
    this.etIdentify = etIdentify;
    this.etName1 = etName1;
    this.etName2 = etName2;
    this.gameLL = gameLL;
    this.giftParentRL = giftParentRL;
    this.googleLL = googleLL;
    this.idtypeLL = idtypeLL;
    this.ivId2 = ivId2;
    this.ivLock = ivLock;
    this.ivPublish = ivPublish;
    this.ivSendgift = ivSendgift;
    this.ivid1RL = ivid1RL;
    this.liveLL = liveLL;
    this.publishshoufeiLL = publishshoufeiLL;
    this.sendgiftLL = sendgiftLL;
    this.startcallLL = startcallLL;
    this.takevideoLL = takevideoLL;
    this.tvIdtype = tvIdtype;
    this.tvPublishShoufei = tvPublishShoufei;
    this.upvideoLL = upvideoLL;
    this.videoLL = videoLL;
    this.voiceLL = voiceLL;
  }

  /**
   * Returns the same RelativeLayout passed to bind, so it is the view to attach or show.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout params come only from the
   * layout itself.
   */
  @NonNull
  public static ZZZLayoutNoUse4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZZZLayoutNoUse4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only for layout params. The explicit attach below keeps the value
    // returned here as the layout root, which bind needs.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_4, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids, including one inflated elsewhere, as long as
   * the root itself is a RelativeLayout.
   */
  @NonNull
  public static ZZZLayoutNoUse4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this label skips the return and lands on the exception, with id still naming
    // the lookup that failed.
    missingId: {
      // For example, if et_identify is present but et_name_1 is not, the break happens with id
      // equal to R.id.et_name_1, and the lookups from et_name_2 onward never run.
      id = R.id.et_identify;
      EditText etIdentify = ViewBindings.findChildViewById(rootView, id);
      if (etIdentify == null) {
        break missingId;
      }

      id = R.id.et_name_1;
      EditText etName1 = ViewBindings.findChildViewById(rootView, id);
      if (etName1 == null) {
        break missingId;
      }

      id = R.id.et_name_2;
      EditText etName2 = ViewBindings.findChildViewById(rootView, id);
      if (etName2 == null) {
        break missingId;
      }

      id = R.id.gameLL;
      LinearLayout gameLL = ViewBindings.findChildViewById(rootView, id);
      if (gameLL == null) {
        break missingId;
      }

      id = R.id.giftParentRL;
      RelativeLayout giftParentRL = ViewBindings.findChildViewById(rootView, id);
      if (giftParentRL == null) {
        break missingId;
      }

      id = R.id.googleLL;
      LinearLayout googleLL = ViewBindings.findChildViewById(rootView, id);
      if (googleLL == null) {
        break missingId;
      }

      id = R.id.idtypeLL;
      LinearLayout idtypeLL = ViewBindings.findChildViewById(rootView, id);
      if (idtypeLL == null) {
        break missingId;
      }

      id = R.id.iv_id_2;
      ImageView ivId2 = ViewBindings.findChildViewById(rootView, id);
      if (ivId2 == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_sendgift;
      ImageView ivSendgift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendgift == null) {
        break missingId;
      }

      id = R.id.ivid1RL;
      RelativeLayout ivid1RL = ViewBindings.findChildViewById(rootView, id);
      if (ivid1RL == null) {
        break missingId;
      }

      id = R.id.liveLL;
      LinearLayout liveLL = ViewBindings.findChildViewById(rootView, id);
      if (liveLL == null) {
        break missingId;
      }

      id = R.id.publishshoufeiLL;
      LinearLayout publishshoufeiLL = ViewBindings.findChildViewById(rootView, id);
      if (publishshoufeiLL == null) {
        break missingId;
      }

      id = R.id.sendgiftLL;
      LinearLayout sendgiftLL = ViewBindings.findChildViewById(rootView, id);
      if (sendgiftLL == null) {
        break missingId;
      }

      id = R.id.startcallLL;
      LinearLayout startcallLL = ViewBindings.findChildViewById(rootView, id);
      if (startcallLL == null) {
        break missingId;
      }

      id = R.id.takevideoLL;
      LinearLayout takevideoLL = ViewBindings.findChildViewById(rootView, id);
      if (takevideoLL == null) {
        break missingId;
      }

      id = R.id.tv_idtype;
      TextView tvIdtype = ViewBindings.findChildViewById(rootView, id);
      if (tvIdtype == null) {
        break missingId;
      }

      id = R.id.tv_publish_shoufei;
      TextView tvPublishShoufei = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishShoufei == null) {
        break missingId;
      }

      id = R.id.upvideoLL;
      LinearLayout upvideoLL = ViewBindings.findChildViewById(rootView, id);
      if (upvideoLL == null) {
        break missingId;
      }

      id = R.id.videoLL;
      LinearLayout videoLL = ViewBindings.findChildViewById(rootView, id);
      if (videoLL == null) {
        break missingId;
      }

      id = R.id.voiceLL;
      LinearLayout voiceLL = ViewBindings.findChildViewById(rootView, id);
      if (voiceLL == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded by this point, so the cast of rootView is the only step
      // on this line that can still fail.
      return new ZZZLayoutNoUse4Binding((RelativeLayout) rootView, etIdentify, etName1, etName2,
          gameLL, giftParentRL, googleLL, idtypeLL, ivId2, ivLock, ivPublish, ivSendgift, ivid1RL,
          liveLL, publishshoufeiLL, sendgiftLL, startcallLL, takevideoLL, tvIdtype,
          tvPublishShoufei, upvideoLL, videoLL, voiceLL);
    }
    // Converts the int id left by the break into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // holder with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
