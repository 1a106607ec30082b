/*
 * Gives typed, final access to the views of R.layout.fragment_my_lianghaolist. Both inflate
 * overloads end in bind, and a caller holding an already inflated tree can call bind directly.
 * bind searches for each child by ID in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name. A returned binding therefore has every field non-null.
 * getRoot hands back the top RelativeLayout.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;
import lib.shapeview.autosize.AutoSizeRelativeLayout;

public final class FragmentMyLianghaolistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMyLhRenew;

  @NonNull
  public final ImageView ivMyLhNow;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final AutoSizeRelativeLayout rlMyLhNow;

  /**
   * Not found by ID: bind casts the root itself into this field, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final MyRecyclerView rvLianghaolist;

  @NonNull
  public final TextView tvMyLhIndate;

  @NonNull
  public final TextView tvMyLhName;

  /**
   * Private, so every instance comes from bind after all of the child lookups have succeeded.
   */
  private FragmentMyLianghaolistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMyLhRenew, @NonNull ImageView ivMyLhNow, @NonNull PullLayout pullView,
      @NonNull AutoSizeRelativeLayout rlMyLhNow, @NonNull RelativeLayout rlParent,
      @NonNull MyRecyclerView rvLianghaolist, @NonNull TextView tvMyLhIndate,
      @NonNull TextView tvMyLhName) {
    this.rootView = rootView;
    this.btnMyLhRenew = btnMyLhRenew;
    this.ivMyLhNow = ivMyLhNow;
    this.pullView = pullView;
    this.rlMyLhNow = rlMyLhNow;
    this.rlParent = rlParent;
    this.rvLianghaolist = rvLianghaolist;
    this.tvMyLhIndate = tvMyLhIndate;
    this.tvMyLhName = tvMyLhName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLianghaolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLianghaolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so the root gets layout params built by
    // parent, then adds it to parent only when asked. If parent is null and attachToParent is
    // true, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_lianghaolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLianghaolistBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break out of this labeled block leaves id
    // holding the view that was not found. For example, if btn_my_lh_renew is found but
    // iv_my_lh_now is not, the second break leaves id equal to R.id.iv_my_lh_now. Later lookups
    // are skipped, so only the first absent view is reported.
    missingId: {
      id = R.id.btn_my_lh_renew;
      Button btnMyLhRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLhRenew == null) {
        break missingId;
      }

      id = R.id.iv_my_lh_now;
      ImageView ivMyLhNow = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLhNow == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rl_my_lh_now;
      AutoSizeRelativeLayout rlMyLhNow = ViewBindings.findChildViewById(rootView, id);
      if (rlMyLhNow == null) {
        break missingId;
      }

      // A cast, not a search; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_lianghaolist;
      MyRecyclerView rvLianghaolist = ViewBindings.findChildViewById(rootView, id);
      if (rvLianghaolist == null) {
        break missingId;
      }

      id = R.id.tv_my_lh_indate;
      TextView tvMyLhIndate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLhIndate == null) {
        break missingId;
      }

      id = R.id.tv_my_lh_name;
      TextView tvMyLhName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLhName == null) {
        break missingId;
      }

      return new FragmentMyLianghaolistBinding((RelativeLayout) rootView, btnMyLhRenew, ivMyLhNow,
          pullView, rlMyLhNow, rlParent, rvLianghaolist, tvMyLhIndate, tvMyLhName);
    }
    // Reached only by a break. Turns the numeric ID into its package:type/entry resource name so
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
