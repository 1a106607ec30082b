/*
 * Binds the fourteen child views of the activity_startshow layout, rooted in a RelativeLayout, to
 * non-null fields: one EditText, five ImageViews, a RelativeLayout, six TextViews and one plain
 * View. inflate creates the tree and passes it to bind, which must find every id before the
 * private constructor is called. A binding is therefore either complete or never created.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityStartshowBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts its argument to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed EditText, so the lookup in bind requires the et_title view to be an EditText or a
   * subclass of it.
   */
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDisablegame;

  @NonNull
  public final ImageView ivDisablelocation;

  @NonNull
  public final ImageView ivDisabletag;

  @NonNull
  public final RelativeLayout paymodeRL;

  @NonNull
  public final TextView tvAddgame;

  @NonNull
  public final TextView tvAddtag;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPaymode;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvStartshow;

  /**
   * Declared as View, the least specific type here, so whatever widget carries v_skip_now is
   * accepted.
   */
  @NonNull
  public final View vSkipNow;

  /**
   * Callable only through bind, which has already rejected null for each of the fourteen views.
   */
  private ActivityStartshowBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTitle,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivDisablegame,
      @NonNull ImageView ivDisablelocation, @NonNull ImageView ivDisabletag,
      @NonNull RelativeLayout paymodeRL, @NonNull TextView tvAddgame, @NonNull TextView tvAddtag,
      @NonNull TextView tvLocation, @NonNull TextView tvPaymode, @NonNull TextView tvPwd,
      @NonNull TextView tvStartshow, @NonNull View vSkipNow) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivDisablegame = ivDisablegame;
    this.ivDisablelocation = ivDisablelocation;
    this.ivDisabletag = ivDisabletag;
    this.paymodeRL = paymodeRL;
    this.tvAddgame = tvAddgame;
    this.tvAddtag = tvAddtag;
    this.tvLocation = tvLocation;
    this.tvPaymode = tvPaymode;
    this.tvPwd = tvPwd;
    this.tvStartshow = tvStartshow;
    this.vSkipNow = vSkipNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root's layout_ attributes get no
    // container to produce layout params, and placement is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this returns the layout root; the parent, if any, only
    // supplies layout params, and attaching is handled below.
    View root = inflater.inflate(R.layout.activity_startshow, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the attach happens before bind, so the root is added even if a
      // lookup then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartshowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A null from any lookup breaks out of this block, bypassing the return at its end; execution
    // then continues at the exception code with id still set to that lookup's id.
    missingId: {
      // The fixed order here chooses which view is reported when several are missing: if tv_pwd
      // and v_skip_now were both absent, tv_pwd is named.
      id = R.id.et_title;
      // Assigning the generic result to a typed local casts it, so a view with this id but the
      // wrong class throws ClassCastException rather than being reported as missing.
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_disablegame;
      ImageView ivDisablegame = ViewBindings.findChildViewById(rootView, id);
      if (ivDisablegame == null) {
        break missingId;
      }

      id = R.id.iv_disablelocation;
      ImageView ivDisablelocation = ViewBindings.findChildViewById(rootView, id);
      if (ivDisablelocation == null) {
        break missingId;
      }

      id = R.id.iv_disabletag;
      ImageView ivDisabletag = ViewBindings.findChildViewById(rootView, id);
      if (ivDisabletag == null) {
        break missingId;
      }

      id = R.id.paymodeRL;
      RelativeLayout paymodeRL = ViewBindings.findChildViewById(rootView, id);
      if (paymodeRL == null) {
        break missingId;
      }

      id = R.id.tv_addgame;
      TextView tvAddgame = ViewBindings.findChildViewById(rootView, id);
      if (tvAddgame == null) {
        break missingId;
      }

      id = R.id.tv_addtag;
      TextView tvAddtag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddtag == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_paymode;
      TextView tvPaymode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymode == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_startshow;
      TextView tvStartshow = ViewBindings.findChildViewById(rootView, id);
      if (tvStartshow == null) {
        break missingId;
      }

      id = R.id.v_skip_now;
      View vSkipNow = ViewBindings.findChildViewById(rootView, id);
      if (vSkipNow == null) {
        break missingId;
      }

      // Every lookup succeeded; the RelativeLayout cast fails with ClassCastException if the
      // layout root has any other type.
      return new ActivityStartshowBinding((RelativeLayout) rootView, etTitle, ivBg, ivClose,
          ivDisablegame, ivDisablelocation, ivDisabletag, paymodeRL, tvAddgame, tvAddtag,
          tvLocation, tvPaymode, tvPwd, tvStartshow, vSkipNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only exception bind raises for a missing view, and its message ends with the
    // resource name resolved from the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
