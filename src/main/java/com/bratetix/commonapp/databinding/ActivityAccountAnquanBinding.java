/*
 * Binds the activity_account_anquan layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up twelve required children by ID and passes them, with the root
 * cast to LinearLayout, to the private constructor. Because only bind calls that constructor, a
 * returned object has every field set. A layout that lacks any of the IDs makes bind throw instead
 * of returning a partial object.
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

/**
 * Field references never change after construction, because every field is final and is assigned
 * once in the constructor.
 */
public final class ActivityAccountAnquanBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers reach the root only through the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bindLL;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvLevle;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileUn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvWxUn;

  @NonNull
  public final LinearLayout wxLL;

  /**
   * Private, so the only way in is bind, which has already checked each argument for null; the
   * constructor itself checks nothing.
   */
  private ActivityAccountAnquanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bindLL, @NonNull ImageView ivBack, @NonNull ImageView ivLevel,
      @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL, @NonNull TextView tvLevle,
      @NonNull TextView tvMobile, @NonNull TextView tvMobileUn, @NonNull TextView tvTitle,
      @NonNull TextView tvWx, @NonNull TextView tvWxUn, @NonNull LinearLayout wxLL) {
    this.rootView = rootView;
    this.bindLL = bindLL;
    this.ivBack = ivBack;
    this.ivLevel = ivLevel;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvLevle = tvLevle;
    this.tvMobile = tvMobile;
    this.tvMobileUn = tvMobileUn;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
    this.tvWxUn = tvWxUn;
    this.wxLL = wxLL;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's layout_* attributes
   * have no parent to be resolved against.
   */
  @NonNull
  public static ActivityAccountAnquanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attachToParent false, so parent only supplies
   * layout params. Attaching is done separately with addView so that bind receives the layout's
   * own root; forwarding true would make the inflater return the parent instead. A true
   * attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityAccountAnquanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_anquan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order. The first lookup that returns null breaks out of
   * the labelled block with id still holding that view's ID, so the exception names only the first
   * missing one. Example: if tv_mobile is absent, the checks for bindLL through tv_levle pass, id
   * is R.id.tv_mobile at the break, and the message ends with its resource name.
   */
  @NonNull
  public static ActivityAccountAnquanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bindLL;
      LinearLayout bindLL = ViewBindings.findChildViewById(rootView, id);
      if (bindLL == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tv_levle;
      TextView tvLevle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevle == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_un;
      TextView tvMobileUn = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileUn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_wx_un;
      TextView tvWxUn = ViewBindings.findChildViewById(rootView, id);
      if (tvWxUn == null) {
        break missingId;
      }

      id = R.id.wxLL;
      LinearLayout wxLL = ViewBindings.findChildViewById(rootView, id);
      if (wxLL == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityAccountAnquanBinding((LinearLayout) rootView, bindLL, ivBack, ivLevel,
          leftRL, rightRL, tvLevle, tvMobile, tvMobileUn, tvTitle, tvWx, tvWxUn, wxLL);
    }
    // getResourceName turns the int ID into its package:type/name form for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
