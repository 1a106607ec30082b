/*
 * Wraps one inflated layout resource and holds direct, non-null references to its root
 * RelativeLayout and to the descendant views it needs, so callers read fields instead of calling
 * findViewById. Control runs from either inflate overload into bind. bind looks each view up by
 * resource ID in a fixed order and stops at the first one that is absent; if none is absent, it
 * passes all references to the private constructor. The object does not change after construction:
 * every field is final and set once. A layout that lacks any of the required IDs cannot produce a
 * binding at all, because bind throws instead.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot; instances come only from inflate or bind, since the constructor is private.
 */
public final class ZZZLayoutNoUse20Binding implements ViewBinding {
  /**
   * Holds the view that bind was called with, stored under the narrower RelativeLayout type; it is
   * not itself looked up by ID, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Most references are typed as plain View, so callers needing a subclass API must cast them
   * themselves; only bottomBtnCL and tvPriceLong carry a narrower type.
   */
  @NonNull
  public final View baseLL;

  /**
   * Typed as ConstraintLayout. bind assigns the generic lookup result to this type, so if the view
   * carrying this ID is some other class, bind fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout bottomBtnCL;

  @NonNull
  public final View bottomFloatView;

  @NonNull
  public final View checkAliBefore;

  @NonNull
  public final View inviteOtoLL;

  @NonNull
  public final View ivCoverBlur;

  @NonNull
  public final View ivCoverVoice;

  @NonNull
  public final View ivvSwitch;

  @NonNull
  public final View lotEmojiBoss;

  @NonNull
  public final View lotEmojiUser1;

  @NonNull
  public final View lotEmojiUser2;

  @NonNull
  public final View lotEmojiUser3;

  @NonNull
  public final View lotEmojiUser4;

  @NonNull
  public final View lotEmojiUser5;

  @NonNull
  public final View lotEmojiUser6;

  @NonNull
  public final View lotEmojiUser7;

  @NonNull
  public final View lotEmojiUser8;

  @NonNull
  public final View lotEmojiZhuchi;

  @NonNull
  public final View lotview;

  @NonNull
  public final View pkTop3AvatarLeftOneCL;

  @NonNull
  public final View pkTop3AvatarLeftThreeCL;

  @NonNull
  public final View pkTop3AvatarLeftTwoCL;

  @NonNull
  public final View pkTop3AvatarRightOneCL;

  @NonNull
  public final View pkTop3AvatarRightThreeCL;

  @NonNull
  public final View pkTop3AvatarRightTwoCL;

  @NonNull
  public final View sendDzh;

  @NonNull
  public final View startcallLongLL;

  @NonNull
  public final View svgaEmojiBoss;

  @NonNull
  public final View svgaEmojiUser1;

  @NonNull
  public final View svgaEmojiUser2;

  @NonNull
  public final View svgaEmojiUser3;

  @NonNull
  public final View svgaEmojiUser4;

  @NonNull
  public final View svgaEmojiUser5;

  @NonNull
  public final View svgaEmojiUser6;

  @NonNull
  public final View svgaEmojiUser7;

  @NonNull
  public final View svgaEmojiUser8;

  @NonNull
  public final View svgaEmojiZhuchi;

  @NonNull
  public final View tvOto;

  /**
   * Typed as TextView. As with bottomBtnCL, if the layout puts another view class under this ID,
   * bind ends in ClassCastException.
   */
  @NonNull
  public final TextView tvPriceLong;

  @NonNull
  public final View vSendCity;

  @NonNull
  public final View voiceCoverCV;

  @NonNull
  public final View vvVideo;

  /**
   * Takes the views already found by bind and stores them as they are; it does no null checks of
   * its own and relies on bind having rejected any missing view beforehand.
   */
  private ZZZLayoutNoUse20Binding(@NonNull RelativeLayout rootView, @NonNull View baseLL,
      @NonNull ConstraintLayout bottomBtnCL, @NonNull View bottomFloatView,
      @NonNull View checkAliBefore, @NonNull View inviteOtoLL, @NonNull View ivCoverBlur,
      @NonNull View ivCoverVoice, @NonNull View ivvSwitch, @NonNull View lotEmojiBoss,
      @NonNull View lotEmojiUser1, @NonNull View lotEmojiUser2, @NonNull View lotEmojiUser3,
      @NonNull View lotEmojiUser4, @NonNull View lotEmojiUser5, @NonNull View lotEmojiUser6,
      @NonNull View lotEmojiUser7, @NonNull View lotEmojiUser8, @NonNull View lotEmojiZhuchi,
      @NonNull View lotview, @NonNull View pkTop3AvatarLeftOneCL,
      @NonNull View pkTop3AvatarLeftThreeCL, @NonNull View pkTop3AvatarLeftTwoCL,
      @NonNull View pkTop3AvatarRightOneCL, @NonNull View pkTop3AvatarRightThreeCL,
      @NonNull View pkTop3AvatarRightTwoCL, @NonNull View sendDzh, @NonNull View startcallLongLL,
      @NonNull View svgaEmojiBoss, @NonNull View svgaEmojiUser1, @NonNull View svgaEmojiUser2,
      @NonNull View svgaEmojiUser3, @NonNull View svgaEmojiUser4, @NonNull View svgaEmojiUser5,
      @NonNull View svgaEmojiUser6, @NonNull View svgaEmojiUser7, @NonNull View svgaEmojiUser8,
      @NonNull View svgaEmojiZhuchi, @NonNull View tvOto, @NonNull TextView tvPriceLong,
      @NonNull View vSendCity, @NonNull View voiceCoverCV, @NonNull View vvVideo) {
    // No field is read during construction, so the assignment order has no effect; each reference
    // is set exactly once and cannot be replaced later.
    this.rootView = rootView;
    this.baseLL = baseLL;
    this.bottomBtnCL = bottomBtnCL;
    this.bottomFloatView = bottomFloatView;
    this.checkAliBefore = checkAliBefore;
    this.inviteOtoLL = inviteOtoLL;
    this.ivCoverBlur = ivCoverBlur;
    this.ivCoverVoice = ivCoverVoice;
    this.ivvSwitch = ivvSwitch;
    this.lotEmojiBoss = lotEmojiBoss;
    this.lotEmojiUser1 = lotEmojiUser1;
    this.lotEmojiUser2 = lotEmojiUser2;
    this.lotEmojiUser3 = lotEmojiUser3;
    this.lotEmojiUser4 = lotEmojiUser4;
    this.lotEmojiUser5 = lotEmojiUser5;
    this.lotEmojiUser6 = lotEmojiUser6;
    this.lotEmojiUser7 = lotEmojiUser7;
    this.lotEmojiUser8 = lotEmojiUser8;
    this.lotEmojiZhuchi = lotEmojiZhuchi;
    this.lotview = lotview;
    this.pkTop3AvatarLeftOneCL = pkTop3AvatarLeftOneCL;
    this.pkTop3AvatarLeftThreeCL = pkTop3AvatarLeftThreeCL;
    this.pkTop3AvatarLeftTwoCL = pkTop3AvatarLeftTwoCL;
    this.pkTop3AvatarRightOneCL = pkTop3AvatarRightOneCL;
    this.pkTop3AvatarRightThreeCL = pkTop3AvatarRightThreeCL;
    this.pkTop3AvatarRightTwoCL = pkTop3AvatarRightTwoCL;
    this.sendDzh = sendDzh;
    this.startcallLongLL = startcallLongLL;
    this.svgaEmojiBoss = svgaEmojiBoss;
    this.svgaEmojiUser1 = svgaEmojiUser1;
    this.svgaEmojiUser2 = svgaEmojiUser2;
    this.svgaEmojiUser3 = svgaEmojiUser3;
    this.svgaEmojiUser4 = svgaEmojiUser4;
    this.svgaEmojiUser5 = svgaEmojiUser5;
    this.svgaEmojiUser6 = svgaEmojiUser6;
    this.svgaEmojiUser7 = svgaEmojiUser7;
    this.svgaEmojiUser8 = svgaEmojiUser8;
    this.svgaEmojiZhuchi = svgaEmojiZhuchi;
    this.tvOto = tvOto;
    this.tvPriceLong = tvPriceLong;
    this.vSendCity = vSendCity;
    this.voiceCoverCV = voiceCoverCV;
    this.vvVideo = vvVideo;
  }

  /**
   * Returns the same RelativeLayout instance on every call; attaching it with setContentView or
   * adding it to a parent displays every view referenced by the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static ZZZLayoutNoUse20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is then called on
   * it directly; a null parent with true results in a NullPointerException.
   */
  @NonNull
  public static ZZZLayoutNoUse20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned View is the layout's own root rather than the
    // parent; parent is still passed so that LayoutParams suited to it are generated for the root.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_20, parent, false);
    // Attaching here, after inflation, keeps root pointing at the inflated layout root; passing
    // attachToParent into inflate would instead return the parent, and bind would then search and
    // cast the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view ID makes bind throw, so a layout lacking a required view fails here even
    // though root may already have been added to parent above, where it stays.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, for example a list item or an
   * included layout. rootView itself must be a RelativeLayout, or the cast at the end throws
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ZZZLayoutNoUse20Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error path with break,
    // leaving the absent view's ID in id; reaching the end of the block means every view was
    // found.
    missingId: {
      id = R.id.baseLL;
      // findChildViewById searches the views beneath rootView and never matches rootView's own ID.
      // Lookups run in this fixed order, so if both baseLL and lotview are absent, only baseLL is
      // reported.
      View baseLL = ViewBindings.findChildViewById(rootView, id);
      if (baseLL == null) {
        break missingId;
      }

      id = R.id.bottom_btnCL;
      ConstraintLayout bottomBtnCL = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnCL == null) {
        break missingId;
      }

      id = R.id.bottomFloatView;
      View bottomFloatView = ViewBindings.findChildViewById(rootView, id);
      if (bottomFloatView == null) {
        break missingId;
      }

      id = R.id.checkAliBefore;
      View checkAliBefore = ViewBindings.findChildViewById(rootView, id);
      if (checkAliBefore == null) {
        break missingId;
      }

      id = R.id.inviteOtoLL;
      View inviteOtoLL = ViewBindings.findChildViewById(rootView, id);
      if (inviteOtoLL == null) {
        break missingId;
      }

      id = R.id.iv_cover_blur;
      View ivCoverBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBlur == null) {
        break missingId;
      }

      id = R.id.iv_cover_voice;
      View ivCoverVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverVoice == null) {
        break missingId;
      }

      id = R.id.ivvSwitch;
      View ivvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivvSwitch == null) {
        break missingId;
      }

      id = R.id.lot_emoji_boss;
      View lotEmojiBoss = ViewBindings.findChildViewById(rootView, id);
      if (lotEmojiBoss == null) {
        break missingId;
      }

      id = R.id.lot_emoji_user1;
      View lotEmojiUser1 = ViewBindings.findChildViewById(rootView, id);
      if (lotEmojiUser1 == null) {
        break missingId;
      }

      id = R.id.lot_emoji_user2;
      View lotEmojiUser2 = ViewBindings.findChildViewById(rootView, id);
      if (lotEmojiUser2 == null) {
        break missingId;
      }

      id = R.id.lot_emoji_user3;
      View lotEmojiUser3 = ViewBindings.findChildViewById(rootView, id);
      if (lotEmojiUser3 == null) {
        break missingId;
      }

      id = R.id.lot_emoji_user4;
      View lotEmojiUser4 = ViewBindings.findChildViewById(rootView, id);
      if (lotEmojiUser4 == null) {
        break missingId;
      }

      id = R.id.lot_emoji_user5;
      View lotEmojiUser5 = ViewBindings.findChildViewById(rootView, id);
      if (lotEmojiUser5 == null) {
        break missingId;
      }

      id = R.id.lot_emoji_user6;
      View lotEmojiUser6 = ViewBindings.findChildViewById(rootView, id);
      if (lotEmojiUser6 == null) {
        break missingId;
      }

      id = R.id.lot_emoji_user7;
      View lotEmojiUser7 = ViewBindings.findChildViewById(rootView, id);
      if (lotEmojiUser7 == null) {
        break missingId;
      }

      id = R.id.lot_emoji_user8;
      View lotEmojiUser8 = ViewBindings.findChildViewById(rootView, id);
      if (lotEmojiUser8 == null) {
        break missingId;
      }

      id = R.id.lot_emoji_zhuchi;
      View lotEmojiZhuchi = ViewBindings.findChildViewById(rootView, id);
      if (lotEmojiZhuchi == null) {
        break missingId;
      }

      id = R.id.lotview;
      View lotview = ViewBindings.findChildViewById(rootView, id);
      if (lotview == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_oneCL;
      View pkTop3AvatarLeftOneCL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftOneCL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_threeCL;
      View pkTop3AvatarLeftThreeCL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftThreeCL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_left_twoCL;
      View pkTop3AvatarLeftTwoCL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarLeftTwoCL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_oneCL;
      View pkTop3AvatarRightOneCL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightOneCL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_threeCL;
      View pkTop3AvatarRightThreeCL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightThreeCL == null) {
        break missingId;
      }

      id = R.id.pk_top3_avatar_right_twoCL;
      View pkTop3AvatarRightTwoCL = ViewBindings.findChildViewById(rootView, id);
      if (pkTop3AvatarRightTwoCL == null) {
        break missingId;
      }

      id = R.id.sendDzh;
      View sendDzh = ViewBindings.findChildViewById(rootView, id);
      if (sendDzh == null) {
        break missingId;
      }

      id = R.id.startcall_longLL;
      View startcallLongLL = ViewBindings.findChildViewById(rootView, id);
      if (startcallLongLL == null) {
        break missingId;
      }

      id = R.id.svga_emoji_boss;
      View svgaEmojiBoss = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiBoss == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user1;
      View svgaEmojiUser1 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser1 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user2;
      View svgaEmojiUser2 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser2 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user3;
      View svgaEmojiUser3 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser3 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user4;
      View svgaEmojiUser4 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser4 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user5;
      View svgaEmojiUser5 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser5 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user6;
      View svgaEmojiUser6 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser6 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user7;
      View svgaEmojiUser7 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser7 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_user8;
      View svgaEmojiUser8 = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiUser8 == null) {
        break missingId;
      }

      id = R.id.svga_emoji_zhuchi;
      View svgaEmojiZhuchi = ViewBindings.findChildViewById(rootView, id);
      if (svgaEmojiZhuchi == null) {
        break missingId;
      }

      id = R.id.tv_oto;
      View tvOto = ViewBindings.findChildViewById(rootView, id);
      if (tvOto == null) {
        break missingId;
      }

      id = R.id.tv_price_long;
      TextView tvPriceLong = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLong == null) {
        break missingId;
      }

      id = R.id.v_send_city;
      View vSendCity = ViewBindings.findChildViewById(rootView, id);
      if (vSendCity == null) {
        break missingId;
      }

      id = R.id.voice_coverCV;
      View voiceCoverCV = ViewBindings.findChildViewById(rootView, id);
      if (voiceCoverCV == null) {
        break missingId;
      }

      id = R.id.vv_video;
      View vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      // By this point every lookup has returned non-null, which is what makes the @NonNull
      // annotations on the fields hold; the cast of rootView is the only step left that can fail.
      return new ZZZLayoutNoUse20Binding((RelativeLayout) rootView, baseLL, bottomBtnCL,
          bottomFloatView, checkAliBefore, inviteOtoLL, ivCoverBlur, ivCoverVoice, ivvSwitch,
          lotEmojiBoss, lotEmojiUser1, lotEmojiUser2, lotEmojiUser3, lotEmojiUser4, lotEmojiUser5,
          lotEmojiUser6, lotEmojiUser7, lotEmojiUser8, lotEmojiZhuchi, lotview, pkTop3AvatarLeftOneCL,
          pkTop3AvatarLeftThreeCL, pkTop3AvatarLeftTwoCL, pkTop3AvatarRightOneCL,
          pkTop3AvatarRightThreeCL, pkTop3AvatarRightTwoCL, sendDzh, startcallLongLL,
          svgaEmojiBoss, svgaEmojiUser1, svgaEmojiUser2, svgaEmojiUser3, svgaEmojiUser4,
          svgaEmojiUser5, svgaEmojiUser6, svgaEmojiUser7, svgaEmojiUser8, svgaEmojiZhuchi, tvOto,
          tvPriceLong, vSendCity, voiceCoverCV, vvVideo);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form and throws Resources.NotFoundException if the ID cannot be resolved
    // in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
