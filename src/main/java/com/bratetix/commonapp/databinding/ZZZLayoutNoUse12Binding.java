/*
 * Gives typed access to the 25 child views of the z_z_z_layout_no_use_12 layout, rooted in a
 * RelativeLayout. Either inflate overload produces the view tree, bind walks the required IDs in a
 * fixed order, and the private constructor stores the results in public final fields. If any ID
 * has no matching descendant, no binding is created and bind throws a NullPointerException naming
 * the first missing ID. The binding keeps only these references and adds no state of its own.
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
import com.bratetix.commonapp.module.hot.recommendview_c.HotRecView_C;
import com.bratetix.commonapp.module.hot.recommendview_c.HotRecView_CC;
import com.bratetix.commonapp.module.room.extra.shouhu.ShouHuLuxView;
import com.bratetix.commonapp.module.room.extra.webgame.ChouJiangGameWebRL;
import com.bratetix.commonapp.widget.view.live.tagview_a.TagView_A;
import com.bratetix.commonapp.widget.view.roomflymsg.FirstMarqueeFlyView;
import com.bratetix.commonapp.widget.view.user.oto.OtoToggleView;

import lib.textview.AlwaysMarqueeTextView;
import lib.viewpager.banner.ConvenientBanner;

/**
 * Each instance pairs with one view tree. Calling bind twice on the same root yields two bindings
 * whose fields point at the same views.
 */
public final class ZZZLayoutNoUse12Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HotRecView_C HotRecViewC;

  @NonNull
  public final HotRecView_CC HotRecViewCc;

  @NonNull
  public final LinearLayout bottomFloatLL;

  @NonNull
  public final ConvenientBanner cbCharge;

  @NonNull
  public final ChouJiangGameWebRL choujiangView;

  @NonNull
  public final LinearLayout editTopLLStartshow;

  @NonNull
  public final FirstMarqueeFlyView firstPaoDao;

  /**
   * flRecord, ivDeleteVoice, tvGet and tvTotalpoint are typed as plain View, so only View methods
   * are available on them without a cast.
   */
  @NonNull
  public final View flRecord;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageView ivAudioviewBg;

  @NonNull
  public final ImageView ivChoujiang;

  @NonNull
  public final View ivDeleteVoice;

  @NonNull
  public final ImageView ivShaizi;

  @NonNull
  public final OtoToggleView otoTogView;

  @NonNull
  public final AlwaysMarqueeTextView roomProfileView;

  @NonNull
  public final LinearLayout shopageLL;

  @NonNull
  public final ShouHuLuxView shouhuLuxView;

  @NonNull
  public final TagView_A tagviewA;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final View tvGet;

  @NonNull
  public final TextView tvShopage;

  @NonNull
  public final TextView tvTimeOnline;

  @NonNull
  public final TextView tvTitleBalance;

  @NonNull
  public final TextView tvTitleGameb;

  @NonNull
  public final View tvTotalpoint;

  /**
   * Argument order must match the call at the end of bind. Many parameters share a type (five
   * TextViews, four ImageViews, three LinearLayouts), so a swapped pair would still compile.
   */
  private ZZZLayoutNoUse12Binding(@NonNull RelativeLayout rootView,
      @NonNull HotRecView_C HotRecViewC, @NonNull HotRecView_CC HotRecViewCc,
      @NonNull LinearLayout bottomFloatLL, @NonNull ConvenientBanner cbCharge,
      @NonNull ChouJiangGameWebRL choujiangView, @NonNull LinearLayout editTopLLStartshow,
      @NonNull FirstMarqueeFlyView firstPaoDao, @NonNull View flRecord, @NonNull ImageView ivAdmin,
      @NonNull ImageView ivAudioviewBg, @NonNull ImageView ivChoujiang, @NonNull View ivDeleteVoice,
      @NonNull ImageView ivShaizi, @NonNull OtoToggleView otoTogView,
      @NonNull AlwaysMarqueeTextView roomProfileView, @NonNull LinearLayout shopageLL,
      @NonNull ShouHuLuxView shouhuLuxView, @NonNull TagView_A tagviewA,
      @NonNull TextView tvDistance, @NonNull View tvGet, @NonNull TextView tvShopage,
      @NonNull TextView tvTimeOnline, @NonNull TextView tvTitleBalance,
      @NonNull TextView tvTitleGameb, @NonNull View tvTotalpoint) {
    this.rootView = rootView;
    this.HotRecViewC = HotRecViewC;
    this.HotRecViewCc = HotRecViewCc;
    this.bottomFloatLL = bottomFloatLL;
    this.cbCharge = cbCharge;
    this.choujiangView = choujiangView;
    this.editTopLLStartshow = editTopLLStartshow;
    this.firstPaoDao = firstPaoDao;
    this.flRecord = flRecord;
    this.ivAdmin = ivAdmin;
    this.ivAudioviewBg = ivAudioviewBg;
    this.ivChoujiang = ivChoujiang;
    this.ivDeleteVoice = ivDeleteVoice;
    this.ivShaizi = ivShaizi;
    this.otoTogView = otoTogView;
    this.roomProfileView = roomProfileView;
    this.shopageLL = shopageLL;
    this.shouhuLuxView = shouhuLuxView;
    this.tagviewA = tagviewA;
    this.tvDistance = tvDistance;
    this.tvGet = tvGet;
    this.tvShopage = tvShopage;
    this.tvTimeOnline = tvTimeOnline;
    this.tvTitleBalance = tvTitleBalance;
    this.tvTitleGameb = tvTitleGameb;
    this.tvTotalpoint = tvTotalpoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // No lookup happens here: the root was fixed at construction, so repeated calls return the
    // same instance.
    return rootView;
  }

  @NonNull
  public static ZZZLayoutNoUse12Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. With no parent, the inflater has no container to
    // turn the root's XML layout attributes into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZZZLayoutNoUse12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens before any lookup, so an unparsable layout or a custom view whose
    // constructor fails throws from here, not from bind.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_12, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. addView runs before bind, so the root
      // is already attached even if bind then throws for a missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZZZLayoutNoUse12Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID it is about to check in id before the lookup, which lets the code
    // after the block report the right name. For example, if tagview_a is the first absent ID, id
    // still equals R.id.tagview_a when the break lands.
    missingId: {
      id = R.id.HotRecView_c;
      HotRecView_C HotRecViewC = ViewBindings.findChildViewById(rootView, id);
      if (HotRecViewC == null) {
        break missingId;
      }

      id = R.id.HotRecView_cc;
      HotRecView_CC HotRecViewCc = ViewBindings.findChildViewById(rootView, id);
      if (HotRecViewCc == null) {
        break missingId;
      }

      id = R.id.bottomFloatLL;
      LinearLayout bottomFloatLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomFloatLL == null) {
        break missingId;
      }

      id = R.id.cb_charge;
      // findChildViewById is generic, so the cast to ConvenientBanner happens at this assignment.
      // A view with this ID but of another class throws ClassCastException instead of reaching the
      // null check.
      ConvenientBanner cbCharge = ViewBindings.findChildViewById(rootView, id);
      if (cbCharge == null) {
        break missingId;
      }

      id = R.id.choujiangView;
      ChouJiangGameWebRL choujiangView = ViewBindings.findChildViewById(rootView, id);
      if (choujiangView == null) {
        break missingId;
      }

      id = R.id.editTopLL_startshow;
      LinearLayout editTopLLStartshow = ViewBindings.findChildViewById(rootView, id);
      if (editTopLLStartshow == null) {
        break missingId;
      }

      id = R.id.firstPaoDao;
      FirstMarqueeFlyView firstPaoDao = ViewBindings.findChildViewById(rootView, id);
      if (firstPaoDao == null) {
        break missingId;
      }

      id = R.id.fl_record;
      View flRecord = ViewBindings.findChildViewById(rootView, id);
      if (flRecord == null) {
        break missingId;
      }

      id = R.id.iv_admin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.iv_audioview_bg;
      ImageView ivAudioviewBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioviewBg == null) {
        break missingId;
      }

      id = R.id.iv_choujiang;
      ImageView ivChoujiang = ViewBindings.findChildViewById(rootView, id);
      if (ivChoujiang == null) {
        break missingId;
      }

      id = R.id.iv_delete_voice;
      View ivDeleteVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVoice == null) {
        break missingId;
      }

      id = R.id.iv_shaizi;
      ImageView ivShaizi = ViewBindings.findChildViewById(rootView, id);
      if (ivShaizi == null) {
        break missingId;
      }

      id = R.id.otoTogView;
      OtoToggleView otoTogView = ViewBindings.findChildViewById(rootView, id);
      if (otoTogView == null) {
        break missingId;
      }

      id = R.id.room_profileView;
      AlwaysMarqueeTextView roomProfileView = ViewBindings.findChildViewById(rootView, id);
      if (roomProfileView == null) {
        break missingId;
      }

      id = R.id.shopageLL;
      LinearLayout shopageLL = ViewBindings.findChildViewById(rootView, id);
      if (shopageLL == null) {
        break missingId;
      }

      id = R.id.shouhuLuxView;
      ShouHuLuxView shouhuLuxView = ViewBindings.findChildViewById(rootView, id);
      if (shouhuLuxView == null) {
        break missingId;
      }

      id = R.id.tagview_a;
      TagView_A tagviewA = ViewBindings.findChildViewById(rootView, id);
      if (tagviewA == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_get;
      View tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_shopage;
      TextView tvShopage = ViewBindings.findChildViewById(rootView, id);
      if (tvShopage == null) {
        break missingId;
      }

      id = R.id.tv_time_online;
      TextView tvTimeOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOnline == null) {
        break missingId;
      }

      id = R.id.tv_title_balance;
      TextView tvTitleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBalance == null) {
        break missingId;
      }

      id = R.id.tv_title_gameb;
      TextView tvTitleGameb = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGameb == null) {
        break missingId;
      }

      id = R.id.tv_totalpoint;
      View tvTotalpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalpoint == null) {
        break missingId;
      }

      // Reached only after all 25 lookups returned views. rootView itself must be a RelativeLayout
      // or this cast fails, which makes the root type a precondition of bind as well as of
      // inflate.
      return new ZZZLayoutNoUse12Binding((RelativeLayout) rootView, HotRecViewC, HotRecViewCc,
          bottomFloatLL, cbCharge, choujiangView, editTopLLStartshow, firstPaoDao, flRecord, ivAdmin,
          ivAudioviewBg, ivChoujiang, ivDeleteVoice, ivShaizi, otoTogView, roomProfileView,
          shopageLL, shouhuLuxView, tagviewA, tvDistance, tvGet, tvShopage, tvTimeOnline,
          tvTitleBalance, tvTitleGameb, tvTotalpoint);
    }
    // The ID resolves because it comes from this app's R class. The local shares the label's name,
    // which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to handle it.
    // The message is the fixed prefix joined to the resource name with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
