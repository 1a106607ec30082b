/*
 * Ties the activity_amisearch layout to typed fields: a root RelativeLayout plus forty child views
 * found by ID beneath it. Both inflate overloads build the view tree and end in bind, and bind is
 * the only caller of the private constructor. A caller therefore either gets an instance with
 * every field filled or a NullPointerException naming a missing ID. The object keeps no other
 * state and does nothing after construction; callers read its public fields directly.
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
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityAmisearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. bind casts the passed view to
   * RelativeLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout llAmiSearch1;

  @NonNull
  public final LinearLayout llAmiSearch10;

  @NonNull
  public final LinearLayout llAmiSearch2;

  @NonNull
  public final LinearLayout llAmiSearch3;

  @NonNull
  public final LinearLayout llAmiSearch4;

  @NonNull
  public final LinearLayout llAmiSearch5;

  @NonNull
  public final LinearLayout llAmiSearch6;

  @NonNull
  public final LinearLayout llAmiSearch7;

  @NonNull
  public final LinearLayout llAmiSearch8;

  @NonNull
  public final LinearLayout llAmiSearch9;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * Typed as SwitchButton, so the views with these IDs must be that class or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final SwitchButton sbAvatar;

  @NonNull
  public final SwitchButton sbOnOff;

  @NonNull
  public final SwitchButton sbOnline;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvHeis;

  @NonNull
  public final TextView tvHelook;

  @NonNull
  public final TextView tvRole0;

  @NonNull
  public final TextView tvRole05;

  @NonNull
  public final TextView tvRole1;

  @NonNull
  public final TextView tvRoleOther;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSbOnOff;

  @NonNull
  public final TextView tvShengao;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTizhong;

  /**
   * The line and shadow fields are plain View, so only View methods are reachable on them without
   * a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final View viewShadow1;

  @NonNull
  public final View viewShadow2;

  @NonNull
  public final View viewShadow3;

  @NonNull
  public final View viewShadow4;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameter order must match the call at the end of bind: many neighbours share a
   * type, so a swapped pair would still compile and bind the wrong views.
   */
  private ActivityAmisearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull LinearLayout llAmiSearch1,
      @NonNull LinearLayout llAmiSearch10, @NonNull LinearLayout llAmiSearch2,
      @NonNull LinearLayout llAmiSearch3, @NonNull LinearLayout llAmiSearch4,
      @NonNull LinearLayout llAmiSearch5, @NonNull LinearLayout llAmiSearch6,
      @NonNull LinearLayout llAmiSearch7, @NonNull LinearLayout llAmiSearch8,
      @NonNull LinearLayout llAmiSearch9, @NonNull RelativeLayout rightRL,
      @NonNull SwitchButton sbAvatar, @NonNull SwitchButton sbOnOff, @NonNull SwitchButton sbOnline,
      @NonNull TextView tvAge, @NonNull TextView tvEmotion, @NonNull TextView tvHeis,
      @NonNull TextView tvHelook, @NonNull TextView tvRole0, @NonNull TextView tvRole05,
      @NonNull TextView tvRole1, @NonNull TextView tvRoleOther, @NonNull TextView tvSave,
      @NonNull TextView tvSbOnOff, @NonNull TextView tvShengao, @NonNull TextView tvTitle,
      @NonNull TextView tvTizhong, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6, @NonNull View viewLine7, @NonNull View viewShadow1,
      @NonNull View viewShadow2, @NonNull View viewShadow3, @NonNull View viewShadow4) {
    // Plain assignment with no validation; all checks happen in bind before this runs.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.llAmiSearch1 = llAmiSearch1;
    this.llAmiSearch10 = llAmiSearch10;
    this.llAmiSearch2 = llAmiSearch2;
    this.llAmiSearch3 = llAmiSearch3;
    this.llAmiSearch4 = llAmiSearch4;
    this.llAmiSearch5 = llAmiSearch5;
    this.llAmiSearch6 = llAmiSearch6;
    this.llAmiSearch7 = llAmiSearch7;
    this.llAmiSearch8 = llAmiSearch8;
    this.llAmiSearch9 = llAmiSearch9;
    this.rightRL = rightRL;
    this.sbAvatar = sbAvatar;
    this.sbOnOff = sbOnOff;
    this.sbOnline = sbOnline;
    this.tvAge = tvAge;
    this.tvEmotion = tvEmotion;
    this.tvHeis = tvHeis;
    this.tvHelook = tvHelook;
    this.tvRole0 = tvRole0;
    this.tvRole05 = tvRole05;
    this.tvRole1 = tvRole1;
    this.tvRoleOther = tvRoleOther;
    this.tvSave = tvSave;
    this.tvSbOnOff = tvSbOnOff;
    this.tvShengao = tvShengao;
    this.tvTitle = tvTitle;
    this.tvTizhong = tvTizhong;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.viewShadow1 = viewShadow1;
    this.viewShadow2 = viewShadow2;
    this.viewShadow3 = viewShadow3;
    this.viewShadow4 = viewShadow4;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no LayoutParams are generated for the layout root and nothing is
   * attached.
   */
  @NonNull
  public static ActivityAmisearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater builds LayoutParams for that container type from the
   * root's layout attributes, even though attaching is decided separately.
   */
  @NonNull
  public static ActivityAmisearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which is what bind must receive. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_amisearch, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required ID is missing the root stays added to the
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order. It returns a binding only when
   * every lookup succeeds, and otherwise reports the first failed ID.
   */
  @NonNull
  public static ActivityAmisearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: any failed lookup breaks out of it, skips the return and falls through to
    // the error path with id still holding the ID that failed.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was not
      // found.
      id = R.id.iv_back;
      // findChildViewById is generic, so its result type comes from the assignment. A view with
      // this ID but an incompatible class throws ClassCastException here instead of producing
      // null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.ll_ami_search_1;
      LinearLayout llAmiSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (llAmiSearch1 == null) {
        break missingId;
      }

      // Lookups follow string order of the ID names, so ll_ami_search_10 is checked before
      // ll_ami_search_2. If both are missing, the error names ll_ami_search_10 and nothing after
      // it is checked.
      id = R.id.ll_ami_search_10;
      LinearLayout llAmiSearch10 = ViewBindings.findChildViewById(rootView, id);
      if (llAmiSearch10 == null) {
        break missingId;
      }

      id = R.id.ll_ami_search_2;
      LinearLayout llAmiSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (llAmiSearch2 == null) {
        break missingId;
      }

      id = R.id.ll_ami_search_3;
      LinearLayout llAmiSearch3 = ViewBindings.findChildViewById(rootView, id);
      if (llAmiSearch3 == null) {
        break missingId;
      }

      id = R.id.ll_ami_search_4;
      LinearLayout llAmiSearch4 = ViewBindings.findChildViewById(rootView, id);
      if (llAmiSearch4 == null) {
        break missingId;
      }

      id = R.id.ll_ami_search_5;
      LinearLayout llAmiSearch5 = ViewBindings.findChildViewById(rootView, id);
      if (llAmiSearch5 == null) {
        break missingId;
      }

      id = R.id.ll_ami_search_6;
      LinearLayout llAmiSearch6 = ViewBindings.findChildViewById(rootView, id);
      if (llAmiSearch6 == null) {
        break missingId;
      }

      id = R.id.ll_ami_search_7;
      LinearLayout llAmiSearch7 = ViewBindings.findChildViewById(rootView, id);
      if (llAmiSearch7 == null) {
        break missingId;
      }

      id = R.id.ll_ami_search_8;
      LinearLayout llAmiSearch8 = ViewBindings.findChildViewById(rootView, id);
      if (llAmiSearch8 == null) {
        break missingId;
      }

      id = R.id.ll_ami_search_9;
      LinearLayout llAmiSearch9 = ViewBindings.findChildViewById(rootView, id);
      if (llAmiSearch9 == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.sb_avatar;
      SwitchButton sbAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sbAvatar == null) {
        break missingId;
      }

      id = R.id.sb_on_off;
      SwitchButton sbOnOff = ViewBindings.findChildViewById(rootView, id);
      if (sbOnOff == null) {
        break missingId;
      }

      id = R.id.sb_online;
      SwitchButton sbOnline = ViewBindings.findChildViewById(rootView, id);
      if (sbOnline == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_emotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      id = R.id.tv_heis;
      TextView tvHeis = ViewBindings.findChildViewById(rootView, id);
      if (tvHeis == null) {
        break missingId;
      }

      id = R.id.tv_helook;
      TextView tvHelook = ViewBindings.findChildViewById(rootView, id);
      if (tvHelook == null) {
        break missingId;
      }

      id = R.id.tv_role_0;
      TextView tvRole0 = ViewBindings.findChildViewById(rootView, id);
      if (tvRole0 == null) {
        break missingId;
      }

      id = R.id.tv_role_0_5;
      TextView tvRole05 = ViewBindings.findChildViewById(rootView, id);
      if (tvRole05 == null) {
        break missingId;
      }

      id = R.id.tv_role_1;
      TextView tvRole1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRole1 == null) {
        break missingId;
      }

      id = R.id.tv_role_other;
      TextView tvRoleOther = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleOther == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sb_on_off;
      TextView tvSbOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSbOnOff == null) {
        break missingId;
      }

      id = R.id.tv_shengao;
      TextView tvShengao = ViewBindings.findChildViewById(rootView, id);
      if (tvShengao == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tizhong;
      TextView tvTizhong = ViewBindings.findChildViewById(rootView, id);
      if (tvTizhong == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line_6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.view_line_7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      id = R.id.view_shadow1;
      View viewShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow1 == null) {
        break missingId;
      }

      id = R.id.view_shadow2;
      View viewShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow2 == null) {
        break missingId;
      }

      id = R.id.view_shadow3;
      View viewShadow3 = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow3 == null) {
        break missingId;
      }

      id = R.id.view_shadow4;
      View viewShadow4 = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow4 == null) {
        break missingId;
      }

      // Reached only when all forty lookups found their views; the cast here is the one check made
      // on rootView itself.
      return new ActivityAmisearchBinding((RelativeLayout) rootView, ivBack, leftRL, llAmiSearch1,
          llAmiSearch10, llAmiSearch2, llAmiSearch3, llAmiSearch4, llAmiSearch5, llAmiSearch6,
          llAmiSearch7, llAmiSearch8, llAmiSearch9, rightRL, sbAvatar, sbOnOff, sbOnline, tvAge,
          tvEmotion, tvHeis, tvHelook, tvRole0, tvRole05, tvRole1, tvRoleOther, tvSave, tvSbOnOff,
          tvShengao, tvTitle, tvTizhong, viewLine1, viewLine2, viewLine3, viewLine4, viewLine5,
          viewLine6, viewLine7, viewShadow1, viewShadow2, viewShadow3, viewShadow4);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, with
    // ll_ami_search_3 absent the message ends in ":id/ll_ami_search_3".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate overloads receive
    // it without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
