/*
 * Wraps one inflated layout whose root is a RelativeLayout and exposes 36 of its descendant views
 * as non-null final fields, so callers avoid repeated id lookups. Either inflate overload turns
 * the layout resource into a view tree and passes it to bind. bind resolves every child by id in a
 * fixed order and only then calls the private constructor, so every instance it builds has all
 * fields filled. Lookups stop at the first missing id and end in a NullPointerException that names
 * it. Beyond these views the wrapper holds no state, and no field changes after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.hot.bannerview.SuperBannerView;
import com.bratetix.commonapp.module.hot.recommendview.HotRecView;
import com.bratetix.commonapp.module.room.extra.audio.type.VoiceTypeView;
import com.bratetix.commonapp.widget.view.rank.MiniRankView;

/**
 * Implements ViewBinding so shared code can reach the root through getRoot without knowing this
 * concrete type.
 */
public final class ZZZLayoutNoUse18Binding implements ViewBinding {
  /**
   * The layout's top view: the same object passed to bind and cast to RelativeLayout there. It
   * stays private, so getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperBannerView hotBannerView;

  @NonNull
  public final HotRecView hotnewview;

  @NonNull
  public final RelativeLayout inputRL;

  @NonNull
  public final ImageView ivBor;

  @NonNull
  public final ImageView ivFollowStatus;

  @NonNull
  public final ImageView ivInputBack;

  @NonNull
  public final ImageView ivPklevelLeft;

  @NonNull
  public final ImageView ivPklevelRight;

  @NonNull
  public final ImageView ivReceSel;

  @NonNull
  public final LinearLayout lianxiLL;

  @NonNull
  public final MiniRankView minirankContri;

  @NonNull
  public final MiniRankView minirankMeili;

  @NonNull
  public final ConstraintLayout numinputCL;

  @NonNull
  public final LinearLayout tiaokuanLL;

  @NonNull
  public final TextView tvClause1;

  @NonNull
  public final TextView tvClause2;

  @NonNull
  public final TextView tvCountInput;

  /**
   * tvInput0 to tvInput9 are ten separate fields, one for each id from tv_input_0 to tv_input_9.
   * The class keeps no array of them, so code that treats them as a row has to name each one.
   */
  @NonNull
  public final TextView tvInput0;

  @NonNull
  public final TextView tvInput1;

  @NonNull
  public final TextView tvInput2;

  @NonNull
  public final TextView tvInput3;

  @NonNull
  public final TextView tvInput4;

  @NonNull
  public final TextView tvInput5;

  @NonNull
  public final TextView tvInput6;

  @NonNull
  public final TextView tvInput7;

  @NonNull
  public final TextView tvInput8;

  @NonNull
  public final TextView tvInput9;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvInputOk;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  @NonNull
  public final VoiceTypeView voiceTypeView1;

  @NonNull
  public final VoiceTypeView voiceTypeView2;

  @NonNull
  public final VoiceTypeView voiceTypeView3;

  /**
   * Private, so bind is the only way to build an instance. The parameters are positional and many
   * share the TextView or ImageView type, so reordering them here without also reordering the call
   * in bind still compiles but wires views to the wrong fields.
   */
  private ZZZLayoutNoUse18Binding(@NonNull RelativeLayout rootView,
      @NonNull SuperBannerView hotBannerView, @NonNull HotRecView hotnewview,
      @NonNull RelativeLayout inputRL, @NonNull ImageView ivBor, @NonNull ImageView ivFollowStatus,
      @NonNull ImageView ivInputBack, @NonNull ImageView ivPklevelLeft,
      @NonNull ImageView ivPklevelRight, @NonNull ImageView ivReceSel,
      @NonNull LinearLayout lianxiLL, @NonNull MiniRankView minirankContri,
      @NonNull MiniRankView minirankMeili, @NonNull ConstraintLayout numinputCL,
      @NonNull LinearLayout tiaokuanLL, @NonNull TextView tvClause1, @NonNull TextView tvClause2,
      @NonNull TextView tvCountInput, @NonNull TextView tvInput0, @NonNull TextView tvInput1,
      @NonNull TextView tvInput2, @NonNull TextView tvInput3, @NonNull TextView tvInput4,
      @NonNull TextView tvInput5, @NonNull TextView tvInput6, @NonNull TextView tvInput7,
      @NonNull TextView tvInput8, @NonNull TextView tvInput9, @NonNull TextView tvInputNum,
      @NonNull TextView tvInputOk, @NonNull TextView tvNameCount, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2, @NonNull TextView tvNum3, @NonNull VoiceTypeView voiceTypeView1,
      @NonNull VoiceTypeView voiceTypeView2, @NonNull VoiceTypeView voiceTypeView3) {
    // Only plain assignments happen here; nothing is checked, because bind has already rejected
    // every null before calling.
    this.rootView = rootView;
    this.hotBannerView = hotBannerView;
    this.hotnewview = hotnewview;
    this.inputRL = inputRL;
    this.ivBor = ivBor;
    this.ivFollowStatus = ivFollowStatus;
    this.ivInputBack = ivInputBack;
    this.ivPklevelLeft = ivPklevelLeft;
    this.ivPklevelRight = ivPklevelRight;
    this.ivReceSel = ivReceSel;
    this.lianxiLL = lianxiLL;
    this.minirankContri = minirankContri;
    this.minirankMeili = minirankMeili;
    this.numinputCL = numinputCL;
    this.tiaokuanLL = tiaokuanLL;
    this.tvClause1 = tvClause1;
    this.tvClause2 = tvClause2;
    this.tvCountInput = tvCountInput;
    this.tvInput0 = tvInput0;
    this.tvInput1 = tvInput1;
    this.tvInput2 = tvInput2;
    this.tvInput3 = tvInput3;
    this.tvInput4 = tvInput4;
    this.tvInput5 = tvInput5;
    this.tvInput6 = tvInput6;
    this.tvInput7 = tvInput7;
    this.tvInput8 = tvInput8;
    this.tvInput9 = tvInput9;
    this.tvInputNum = tvInputNum;
    this.tvInputOk = tvInputOk;
    this.tvNameCount = tvNameCount;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.voiceTypeView1 = voiceTypeView1;
    this.voiceTypeView2 = voiceTypeView2;
    this.voiceTypeView3 = voiceTypeView3;
  }

  /**
   * Returns the same instance on every call; every public field holds a view found beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a container, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ZZZLayoutNoUse18Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it and would throw NullPointerException on null.
   */
  @NonNull
  public static ZZZLayoutNoUse18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build the root's layout
    // params from the parent's type. The view still stays detached, so bind receives the inflated
    // root itself; with attaching, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_18, parent, false);
    // Attaching by hand after inflation gives the same hierarchy as letting the inflater attach,
    // while root still refers to the inflated view and not to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is already inflated; it neither inflates nor attaches. The view must be
   * a RelativeLayout and must have all 36 ids below it, or the call throws.
   */
  @NonNull
  public static ZZZLayoutNoUse18Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup leaves this labelled block with break, and the success path returns from
    // inside it, so the code after the block runs only on failure. The label and the later String
    // can share the name missingId because Java keeps labels in a separate namespace.
    missingId: {
      // id is written before each lookup so that after a break it still holds the id that failed.
      // Moving the assignment after the lookup would report the previous view instead.
      id = R.id.hotBannerView;
      SuperBannerView hotBannerView = ViewBindings.findChildViewById(rootView, id);
      if (hotBannerView == null) {
        break missingId;
      }

      // Example: if hotBannerView is found but hotnewview is not, id equals R.id.hotnewview at the
      // break, the message names that resource, and no later view is looked up.
      id = R.id.hotnewview;
      HotRecView hotnewview = ViewBindings.findChildViewById(rootView, id);
      if (hotnewview == null) {
        break missingId;
      }

      id = R.id.inputRL;
      RelativeLayout inputRL = ViewBindings.findChildViewById(rootView, id);
      if (inputRL == null) {
        break missingId;
      }

      id = R.id.iv_bor;
      ImageView ivBor = ViewBindings.findChildViewById(rootView, id);
      if (ivBor == null) {
        break missingId;
      }

      id = R.id.iv_follow_status;
      ImageView ivFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowStatus == null) {
        break missingId;
      }

      id = R.id.iv_input_back;
      ImageView ivInputBack = ViewBindings.findChildViewById(rootView, id);
      if (ivInputBack == null) {
        break missingId;
      }

      id = R.id.iv_pklevel_left;
      ImageView ivPklevelLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPklevelLeft == null) {
        break missingId;
      }

      id = R.id.iv_pklevel_right;
      ImageView ivPklevelRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPklevelRight == null) {
        break missingId;
      }

      id = R.id.iv_rece_sel;
      ImageView ivReceSel = ViewBindings.findChildViewById(rootView, id);
      if (ivReceSel == null) {
        break missingId;
      }

      id = R.id.lianxiLL;
      LinearLayout lianxiLL = ViewBindings.findChildViewById(rootView, id);
      if (lianxiLL == null) {
        break missingId;
      }

      id = R.id.minirank_contri;
      MiniRankView minirankContri = ViewBindings.findChildViewById(rootView, id);
      if (minirankContri == null) {
        break missingId;
      }

      id = R.id.minirank_meili;
      MiniRankView minirankMeili = ViewBindings.findChildViewById(rootView, id);
      if (minirankMeili == null) {
        break missingId;
      }

      id = R.id.numinputCL;
      ConstraintLayout numinputCL = ViewBindings.findChildViewById(rootView, id);
      if (numinputCL == null) {
        break missingId;
      }

      id = R.id.tiaokuanLL;
      LinearLayout tiaokuanLL = ViewBindings.findChildViewById(rootView, id);
      if (tiaokuanLL == null) {
        break missingId;
      }

      id = R.id.tv_clause1;
      TextView tvClause1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClause1 == null) {
        break missingId;
      }

      id = R.id.tv_clause2;
      TextView tvClause2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClause2 == null) {
        break missingId;
      }

      id = R.id.tv_count_input;
      TextView tvCountInput = ViewBindings.findChildViewById(rootView, id);
      if (tvCountInput == null) {
        break missingId;
      }

      id = R.id.tv_input_0;
      TextView tvInput0 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput0 == null) {
        break missingId;
      }

      id = R.id.tv_input_1;
      TextView tvInput1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput1 == null) {
        break missingId;
      }

      id = R.id.tv_input_2;
      TextView tvInput2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput2 == null) {
        break missingId;
      }

      id = R.id.tv_input_3;
      TextView tvInput3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput3 == null) {
        break missingId;
      }

      id = R.id.tv_input_4;
      TextView tvInput4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput4 == null) {
        break missingId;
      }

      id = R.id.tv_input_5;
      TextView tvInput5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput5 == null) {
        break missingId;
      }

      id = R.id.tv_input_6;
      TextView tvInput6 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput6 == null) {
        break missingId;
      }

      id = R.id.tv_input_7;
      TextView tvInput7 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput7 == null) {
        break missingId;
      }

      id = R.id.tv_input_8;
      TextView tvInput8 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput8 == null) {
        break missingId;
      }

      id = R.id.tv_input_9;
      TextView tvInput9 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput9 == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_input_ok;
      TextView tvInputOk = ViewBindings.findChildViewById(rootView, id);
      if (tvInputOk == null) {
        break missingId;
      }

      id = R.id.tv_name_count;
      TextView tvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCount == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      TextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.voiceTypeView1;
      VoiceTypeView voiceTypeView1 = ViewBindings.findChildViewById(rootView, id);
      if (voiceTypeView1 == null) {
        break missingId;
      }

      id = R.id.voiceTypeView2;
      VoiceTypeView voiceTypeView2 = ViewBindings.findChildViewById(rootView, id);
      if (voiceTypeView2 == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 36 children were found.
      id = R.id.voiceTypeView3;
      VoiceTypeView voiceTypeView3 = ViewBindings.findChildViewById(rootView, id);
      if (voiceTypeView3 == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup succeeds. A root of another type
      // therefore fails with ClassCastException instead of the missing-view message, even when
      // every id is present.
      return new ZZZLayoutNoUse18Binding((RelativeLayout) rootView, hotBannerView, hotnewview,
          inputRL, ivBor, ivFollowStatus, ivInputBack, ivPklevelLeft, ivPklevelRight, ivReceSel,
          lianxiLL, minirankContri, minirankMeili, numinputCL, tiaokuanLL, tvClause1, tvClause2,
          tvCountInput, tvInput0, tvInput1, tvInput2, tvInput3, tvInput4, tvInput5, tvInput6,
          tvInput7, tvInput8, tvInput9, tvInputNum, tvInputOk, tvNameCount, tvNum1, tvNum2, tvNum3,
          voiceTypeView1, voiceTypeView2, voiceTypeView3);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message,
    // using the Resources reached through rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced; its message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
