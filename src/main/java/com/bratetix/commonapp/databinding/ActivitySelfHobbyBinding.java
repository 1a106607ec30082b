/*
 * Binds the views of the activity_self_hobby layout to typed fields for the code that shows and
 * submits its content. The inflate overloads build the view tree and pass its root to bind. bind
 * checks six required ids in alphabetical order of their names and throws a NullPointerException
 * naming the first one missing. When all six are found, it builds an instance through the private
 * constructor with the LinearLayout root.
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

public final class ActivitySelfHobbyBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * Bound from R.id.tagsLL. It has the same type as the root, but the lookup searches only beneath
   * the root, so this is always a separate descendant.
   */
  @NonNull
  public final LinearLayout tagsLL;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelfHobbyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull LinearLayout tagsLL, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tagsLL = tagsLL;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the layout_ attributes on the layout's root element unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's root. Attaching, when asked
    // for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_self_hobby, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfHobbyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // tagsLL is checked after rightRL and before tv_submit, following the alphabetical order of
      // the ids; with both tagsLL and tv_title missing, tagsLL is named.
      id = R.id.tagsLL;
      LinearLayout tagsLL = ViewBindings.findChildViewById(rootView, id);
      if (tagsLL == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all six found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivitySelfHobbyBinding((LinearLayout) rootView, ivBack, leftRL, rightRL, tagsLL,
          tvSubmit, tvTitle);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
