/*
 * Binds the activity_startvoiceshow layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up fourteen child views by ID. bind builds the object only if
 * every one of those views is present. Lookups run in a fixed order, and the first missing ID
 * aborts with a NullPointerException naming that resource, so a partly filled binding is never
 * returned. Callers reach each child through a public final field and the top-level RelativeLayout
 * through getRoot.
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

public final class ActivityStartvoiceshowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout instead of
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null because bind reaches the constructor only after each lookup has
   * succeeded.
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
   * Declared as plain View, so the element with this ID may be of any view class without failing
   * the assignment.
   */
  @NonNull
  public final View vSkipNow;

  /**
   * Private, so bind is the only way to create an instance, and that is what guarantees the
   * non-null fields.
   */
  private ActivityStartvoiceshowBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTitle,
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

  /**
   * With no parent the root gets no parent-derived layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityStartvoiceshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartvoiceshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, which bind
    // needs, instead of the parent; a non-null parent still supplies layout params for that root.
    // When attachToParent is true, parent is dereferenced below, so it must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_startvoiceshow, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on an already inflated tree; the root must be a RelativeLayout, or the cast in the
   * return fails with ClassCastException.
   */
  @NonNull
  public static ActivityStartvoiceshowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id holding exactly the ID
    // that failed. For example, if tv_pwd and v_skip_now are both absent, the break happens at
    // tv_pwd and only that name is reported.
    missingId: {
      id = R.id.et_title;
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

      // Reached only when all fourteen lookups returned a view.
      return new ActivityStartvoiceshowBinding((RelativeLayout) rootView, etTitle, ivBg, ivClose,
          ivDisablegame, ivDisablelocation, ivDisabletag, paymodeRL, tvAddgame, tvAddtag,
          tvLocation, tvPaymode, tvPwd, tvStartshow, vSkipNow);
    }
    // getResourceName turns the failed integer ID into its full package:type/entry name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
