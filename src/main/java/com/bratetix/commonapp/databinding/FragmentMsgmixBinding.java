/*
 * Binds R.layout.fragment_msgmix, a LinearLayout root with ten required children: three
 * LinearLayouts, a FrameLayout, three TextViews and three plain Views. inflate creates the tree
 * and passes its root to bind, which resolves the ten IDs in field order and builds the binding
 * only when all of them are found. The first ID that cannot be found ends bind with a
 * NullPointerException carrying that ID's resource name. The fields are public and final, set once
 * in the private constructor, so callers reach the views directly without further lookups.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class FragmentMsgmixBinding implements ViewBinding {
  /**
   * Root returned by getRoot(); bind casts the given view to LinearLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dynamicLL;

  @NonNull
  public final LinearLayout followLL;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout sysLL;

  @NonNull
  public final TextView tvDynamictip;

  @NonNull
  public final TextView tvFollowtip;

  @NonNull
  public final TextView tvSys;

  /**
   * Typed as plain View, so callers get only the base View API on it, as with vFollowUnread and
   * vSysUnread below.
   */
  @NonNull
  public final View vDynamicUnread;

  @NonNull
  public final View vFollowUnread;

  @NonNull
  public final View vSysUnread;

  private FragmentMsgmixBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dynamicLL,
      @NonNull LinearLayout followLL, @NonNull FrameLayout framelayout,
      @NonNull LinearLayout sysLL, @NonNull TextView tvDynamictip, @NonNull TextView tvFollowtip,
      @NonNull TextView tvSys, @NonNull View vDynamicUnread, @NonNull View vFollowUnread,
      @NonNull View vSysUnread) {
    this.rootView = rootView;
    this.dynamicLL = dynamicLL;
    this.followLL = followLL;
    this.framelayout = framelayout;
    this.sysLL = sysLL;
    this.tvDynamictip = tvDynamictip;
    this.tvFollowtip = tvFollowtip;
    this.tvSys = tvSys;
    this.vDynamicUnread = vDynamicUnread;
    this.vFollowUnread = vFollowUnread;
    this.vSysUnread = vSysUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgmixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgmixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root comes back for bind; addView then attaches it
    // manually, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_msgmix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView for one ID; the order dynamicLL, followLL, framelayout,
   * sysLL, then the text and unread views decides which name the error reports. For example, if
   * framelayout and tv_sys are both absent, the message names framelayout only, because the block
   * is left before tv_sys is tried.
   */
  @NonNull
  public static FragmentMsgmixBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, on leaving the block, it identifies the view
      // whose lookup returned null.
      id = R.id.dynamicLL;
      LinearLayout dynamicLL = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLL == null) {
        break missingId;
      }

      id = R.id.followLL;
      LinearLayout followLL = ViewBindings.findChildViewById(rootView, id);
      if (followLL == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.sysLL;
      LinearLayout sysLL = ViewBindings.findChildViewById(rootView, id);
      if (sysLL == null) {
        break missingId;
      }

      id = R.id.tv_dynamictip;
      TextView tvDynamictip = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamictip == null) {
        break missingId;
      }

      id = R.id.tv_followtip;
      TextView tvFollowtip = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowtip == null) {
        break missingId;
      }

      id = R.id.tv_sys;
      TextView tvSys = ViewBindings.findChildViewById(rootView, id);
      if (tvSys == null) {
        break missingId;
      }

      id = R.id.v_dynamic_unread;
      View vDynamicUnread = ViewBindings.findChildViewById(rootView, id);
      if (vDynamicUnread == null) {
        break missingId;
      }

      id = R.id.v_follow_unread;
      View vFollowUnread = ViewBindings.findChildViewById(rootView, id);
      if (vFollowUnread == null) {
        break missingId;
      }

      id = R.id.v_sys_unread;
      View vSysUnread = ViewBindings.findChildViewById(rootView, id);
      if (vSysUnread == null) {
        break missingId;
      }

      // All ten lookups succeeded to reach this point, so every argument satisfies the @NonNull
      // constructor contract.
      return new FragmentMsgmixBinding((LinearLayout) rootView, dynamicLL, followLL, framelayout,
          sysLL, tvDynamictip, tvFollowtip, tvSys, vDynamicUnread, vFollowUnread, vSysUnread);
    }
    // Converts the failing int ID into a name of the form package:id/entry, for example ending in
    // id/v_sys_unread if only that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
