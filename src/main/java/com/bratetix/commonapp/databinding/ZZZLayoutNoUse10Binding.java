/*
 * Builds a typed holder for a layout whose RelativeLayout root holds forty child views, identified
 * by ID, of mixed classes. inflate creates the tree and passes the root to bind, and callers may
 * also call bind directly on an inflated root. bind looks up each child in a fixed order and stops
 * at the first one that is absent, then reports that ID in a NullPointerException. Only when every
 * lookup succeeds does it call the private constructor, which copies the references into final
 * public fields. The binding therefore never holds a partial set of views, and its fields never
 * change after construction.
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
import com.bratetix.commonapp.module.dynamic.user.view.UserWoShiView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.LianMaiPkView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class ZZZLayoutNoUse10Binding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a root of any other class fails with
   * ClassCastException, but only after all forty lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is held as plain View, so a caller needs a cast to reach any subclass method. The same
   * applies to each field declared as View, including tvCompany, tvInviteText, tvStatusText,
   * tvStatusVoice and tvTopDes, even though the TextView fields beside them are typed.
   */
  @NonNull
  public final View auditView;

  @NonNull
  public final View clShowText;

  @NonNull
  public final View clShowVideo;

  @NonNull
  public final View clShowVoice;

  @NonNull
  public final View clText;

  @NonNull
  public final View clVideo;

  @NonNull
  public final View clVoice;

  /**
   * Typed as EditText, so input methods such as getText and setText are available without a cast.
   */
  @NonNull
  public final EditText etSwiftCode;

  @NonNull
  public final LinearLayout fbkitLL;

  @NonNull
  public final LinearLayout h5biaoqianLL;

  @NonNull
  public final ImageView ivPlusLive;

  @NonNull
  public final ImageView ivPuAboveBottomExtra;

  @NonNull
  public final ImageView ivPublishBtn;

  /**
   * ivStatus1 through ivStatus3 share the FollowView type but come from three separate IDs, so
   * each one refers to a different view.
   */
  @NonNull
  public final FollowView ivStatus1;

  @NonNull
  public final FollowView ivStatus2;

  @NonNull
  public final FollowView ivStatus3;

  @NonNull
  public final View ivVideoCover;

  /**
   * A lookup for this field returns a LianMaiPkView. A view with this ID but a different class
   * makes bind throw ClassCastException rather than report it as missing.
   */
  @NonNull
  public final LianMaiPkView lianmaiPkView;

  @NonNull
  public final PullLayout pullViewFocus;

  @NonNull
  public final MyRecyclerView rvListFocus;

  @NonNull
  public final View submitTipCL;

  @NonNull
  public final LinearLayout tizhongLL;

  @NonNull
  public final LinearLayout tuanzhanLL;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final View tvCompany;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final View tvInviteText;

  @NonNull
  public final TextView tvKaiguizu;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final View tvStatusText;

  @NonNull
  public final View tvStatusVoice;

  @NonNull
  public final TextView tvTizhong;

  @NonNull
  public final View tvTopDes;

  @NonNull
  public final TextView tvYuehui;

  @NonNull
  public final LinearLayout txtLL;

  @NonNull
  public final View vPkvTopy;

  @NonNull
  public final View vRedpackTopy;

  /**
   * woshiView and wozhaoView are both UserWoShiView instances found under different IDs. Swapping
   * them in the constructor call would compile without error.
   */
  @NonNull
  public final UserWoShiView woshiView;

  @NonNull
  public final UserWoShiView wozhaoView;

  /**
   * The parameters follow the field order exactly. Many neighbouring arguments share a type, so
   * the call in bind must keep the same order, or views would land in the wrong fields without a
   * compile error.
   */
  private ZZZLayoutNoUse10Binding(@NonNull RelativeLayout rootView, @NonNull View auditView,
      @NonNull View clShowText, @NonNull View clShowVideo, @NonNull View clShowVoice,
      @NonNull View clText, @NonNull View clVideo, @NonNull View clVoice,
      @NonNull EditText etSwiftCode, @NonNull LinearLayout fbkitLL,
      @NonNull LinearLayout h5biaoqianLL, @NonNull ImageView ivPlusLive,
      @NonNull ImageView ivPuAboveBottomExtra, @NonNull ImageView ivPublishBtn,
      @NonNull FollowView ivStatus1, @NonNull FollowView ivStatus2, @NonNull FollowView ivStatus3,
      @NonNull View ivVideoCover, @NonNull LianMaiPkView lianmaiPkView,
      @NonNull PullLayout pullViewFocus, @NonNull MyRecyclerView rvListFocus,
      @NonNull View submitTipCL, @NonNull LinearLayout tizhongLL, @NonNull LinearLayout tuanzhanLL,
      @NonNull TextView tvCode, @NonNull View tvCompany, @NonNull TextView tvDetail,
      @NonNull TextView tvFocus, @NonNull View tvInviteText, @NonNull TextView tvKaiguizu,
      @NonNull TextView tvRole, @NonNull View tvStatusText, @NonNull View tvStatusVoice,
      @NonNull TextView tvTizhong, @NonNull View tvTopDes, @NonNull TextView tvYuehui,
      @NonNull LinearLayout txtLL, @NonNull View vPkvTopy, @NonNull View vRedpackTopy,
      @NonNull UserWoShiView woshiView, @NonNull UserWoShiView wozhaoView) {
    this.rootView = rootView;
    this.auditView = auditView;
    this.clShowText = clShowText;
    this.clShowVideo = clShowVideo;
    this.clShowVoice = clShowVoice;
    this.clText = clText;
    this.clVideo = clVideo;
    this.clVoice = clVoice;
    this.etSwiftCode = etSwiftCode;
    this.fbkitLL = fbkitLL;
    this.h5biaoqianLL = h5biaoqianLL;
    this.ivPlusLive = ivPlusLive;
    this.ivPuAboveBottomExtra = ivPuAboveBottomExtra;
    this.ivPublishBtn = ivPublishBtn;
    this.ivStatus1 = ivStatus1;
    this.ivStatus2 = ivStatus2;
    this.ivStatus3 = ivStatus3;
    this.ivVideoCover = ivVideoCover;
    this.lianmaiPkView = lianmaiPkView;
    this.pullViewFocus = pullViewFocus;
    this.rvListFocus = rvListFocus;
    this.submitTipCL = submitTipCL;
    this.tizhongLL = tizhongLL;
    this.tuanzhanLL = tuanzhanLL;
    this.tvCode = tvCode;
    this.tvCompany = tvCompany;
    this.tvDetail = tvDetail;
    this.tvFocus = tvFocus;
    this.tvInviteText = tvInviteText;
    this.tvKaiguizu = tvKaiguizu;
    this.tvRole = tvRole;
    this.tvStatusText = tvStatusText;
    this.tvStatusVoice = tvStatusVoice;
    this.tvTizhong = tvTizhong;
    this.tvTopDes = tvTopDes;
    this.tvYuehui = tvYuehui;
    this.txtLL = txtLL;
    this.vPkvTopy = vPkvTopy;
    this.vRedpackTopy = vRedpackTopy;
    this.woshiView = woshiView;
    this.wozhaoView = wozhaoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ZZZLayoutNoUse10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZZZLayoutNoUse10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so that the call returns the layout root rather than the parent. The parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_10, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    // The root is added before bind, so a lookup failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZZZLayoutNoUse10Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found. For
    // example, if cl_text is absent but the four views before it exist, id equals R.id.cl_text.
    // The later lookups never run, and only that first gap is reported.
    missingId: {
      // findChildViewById searches the root's descendants rather than the root itself. If the root
      // is not a ViewGroup, this first lookup already returns null and the error names auditView.
      id = R.id.auditView;
      View auditView = ViewBindings.findChildViewById(rootView, id);
      if (auditView == null) {
        break missingId;
      }

      id = R.id.cl_show_text;
      View clShowText = ViewBindings.findChildViewById(rootView, id);
      if (clShowText == null) {
        break missingId;
      }

      id = R.id.cl_show_video;
      View clShowVideo = ViewBindings.findChildViewById(rootView, id);
      if (clShowVideo == null) {
        break missingId;
      }

      id = R.id.cl_show_voice;
      View clShowVoice = ViewBindings.findChildViewById(rootView, id);
      if (clShowVoice == null) {
        break missingId;
      }

      id = R.id.cl_text;
      View clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.cl_video;
      View clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.cl_voice;
      View clVoice = ViewBindings.findChildViewById(rootView, id);
      if (clVoice == null) {
        break missingId;
      }

      // The generic lookup takes its type from the variable. A view found with the ID but of
      // another class throws ClassCastException at this assignment rather than coming back as
      // null.
      id = R.id.et_swift_code;
      EditText etSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (etSwiftCode == null) {
        break missingId;
      }

      id = R.id.fbkitLL;
      LinearLayout fbkitLL = ViewBindings.findChildViewById(rootView, id);
      if (fbkitLL == null) {
        break missingId;
      }

      id = R.id.h5biaoqianLL;
      LinearLayout h5biaoqianLL = ViewBindings.findChildViewById(rootView, id);
      if (h5biaoqianLL == null) {
        break missingId;
      }

      id = R.id.iv_plus_live;
      ImageView ivPlusLive = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusLive == null) {
        break missingId;
      }

      id = R.id.iv_pu_above_bottom_extra;
      ImageView ivPuAboveBottomExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivPuAboveBottomExtra == null) {
        break missingId;
      }

      id = R.id.iv_publish_btn;
      ImageView ivPublishBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishBtn == null) {
        break missingId;
      }

      // The three status lookups run in order 1, 2, 3. If several are missing, the error names the
      // lowest-numbered one.
      id = R.id.iv_status_1;
      FollowView ivStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus1 == null) {
        break missingId;
      }

      id = R.id.iv_status_2;
      FollowView ivStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus2 == null) {
        break missingId;
      }

      id = R.id.iv_status_3;
      FollowView ivStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus3 == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      View ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.lianmaiPkView;
      LianMaiPkView lianmaiPkView = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiPkView == null) {
        break missingId;
      }

      // The expected type comes from the pulllayout library. The same ID matched to a different
      // view class fails at this assignment.
      id = R.id.pullView_focus;
      PullLayout pullViewFocus = ViewBindings.findChildViewById(rootView, id);
      if (pullViewFocus == null) {
        break missingId;
      }

      // The variable must be a MyRecyclerView, not a plain RecyclerView, for this lookup to
      // succeed without ClassCastException.
      id = R.id.rv_list_focus;
      MyRecyclerView rvListFocus = ViewBindings.findChildViewById(rootView, id);
      if (rvListFocus == null) {
        break missingId;
      }

      id = R.id.submit_tipCL;
      View submitTipCL = ViewBindings.findChildViewById(rootView, id);
      if (submitTipCL == null) {
        break missingId;
      }

      id = R.id.tizhongLL;
      LinearLayout tizhongLL = ViewBindings.findChildViewById(rootView, id);
      if (tizhongLL == null) {
        break missingId;
      }

      id = R.id.tuanzhanLL;
      LinearLayout tuanzhanLL = ViewBindings.findChildViewById(rootView, id);
      if (tuanzhanLL == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_company;
      View tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_invite_text;
      View tvInviteText = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteText == null) {
        break missingId;
      }

      id = R.id.tv_kaiguizu;
      TextView tvKaiguizu = ViewBindings.findChildViewById(rootView, id);
      if (tvKaiguizu == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      View tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tv_status_voice;
      View tvStatusVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusVoice == null) {
        break missingId;
      }

      id = R.id.tv_tizhong;
      TextView tvTizhong = ViewBindings.findChildViewById(rootView, id);
      if (tvTizhong == null) {
        break missingId;
      }

      id = R.id.tv_top_des;
      View tvTopDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDes == null) {
        break missingId;
      }

      id = R.id.tv_yuehui;
      TextView tvYuehui = ViewBindings.findChildViewById(rootView, id);
      if (tvYuehui == null) {
        break missingId;
      }

      id = R.id.txtLL;
      LinearLayout txtLL = ViewBindings.findChildViewById(rootView, id);
      if (txtLL == null) {
        break missingId;
      }

      id = R.id.v_pkv_topy;
      View vPkvTopy = ViewBindings.findChildViewById(rootView, id);
      if (vPkvTopy == null) {
        break missingId;
      }

      id = R.id.v_redpack_topy;
      View vRedpackTopy = ViewBindings.findChildViewById(rootView, id);
      if (vRedpackTopy == null) {
        break missingId;
      }

      // These last two lookups use the same view class. An ID found on the wrong element is not
      // caught as long as that element is also a UserWoShiView.
      id = R.id.woshiView;
      UserWoShiView woshiView = ViewBindings.findChildViewById(rootView, id);
      if (woshiView == null) {
        break missingId;
      }

      // If every earlier lookup succeeded, this ID is the only one that can appear in the error
      // message.
      id = R.id.wozhaoView;
      UserWoShiView wozhaoView = ViewBindings.findChildViewById(rootView, id);
      if (wozhaoView == null) {
        break missingId;
      }

      // This is reached only when all forty lookups returned non-null. It is the only return path,
      // so every field of a returned binding is set.
      return new ZZZLayoutNoUse10Binding((RelativeLayout) rootView, auditView, clShowText,
          clShowVideo, clShowVoice, clText, clVideo, clVoice, etSwiftCode, fbkitLL, h5biaoqianLL,
          ivPlusLive, ivPuAboveBottomExtra, ivPublishBtn, ivStatus1, ivStatus2, ivStatus3,
          ivVideoCover, lianmaiPkView, pullViewFocus, rvListFocus, submitTipCL, tizhongLL,
          tuanzhanLL, tvCode, tvCompany, tvDetail, tvFocus, tvInviteText, tvKaiguizu, tvRole,
          tvStatusText, tvStatusVoice, tvTizhong, tvTopDes, tvYuehui, txtLL, vPkvTopy, vRedpackTopy,
          woshiView, wozhaoView);
    }
    // The message uses the full resource name in package:type/entry form, not the raw integer ID,
    // so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown even though the inflated tree exists and, when attachToParent was true, is
    // already in the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
