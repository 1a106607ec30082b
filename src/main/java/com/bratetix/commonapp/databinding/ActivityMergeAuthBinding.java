/*
 * Binds activity_merge_auth to ten required child views, among them two RelativeLayouts, several
 * LinearLayouts and TextViews at tv_id_status and tv_pid_status, under a LinearLayout root.
 * inflate creates the tree from the layout resource and delegates to bind, which resolves all ten
 * ids before calling the private constructor. Every public field is therefore non-null once an
 * instance exists. A missing id aborts binding with an exception naming that id.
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

public final class ActivityMergeAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout helpLL;

  @NonNull
  public final LinearLayout idenLL;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout otoLL;

  @NonNull
  public final LinearLayout pidLL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvIdStatus;

  @NonNull
  public final TextView tvPidStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityMergeAuthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout helpLL,
      @NonNull LinearLayout idenLL, @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
      @NonNull LinearLayout otoLL, @NonNull LinearLayout pidLL, @NonNull RelativeLayout rightRL,
      @NonNull TextView tvIdStatus, @NonNull TextView tvPidStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.helpLL = helpLL;
    this.idenLL = idenLL;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.otoLL = otoLL;
    this.pidLL = pidLL;
    this.rightRL = rightRL;
    this.tvIdStatus = tvIdStatus;
    this.tvPidStatus = tvPidStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches with addView after inflation rather than through the inflater, so bind receives the
   * inflated LinearLayout and never the parent; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityMergeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_merge_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order helpLL, idenLL, iv_back, leftRL and onward, so if both leftRL and
   * tv_title are absent the exception names leftRL, the earlier one.
   */
  @NonNull
  public static ActivityMergeAuthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.helpLL;
      LinearLayout helpLL = ViewBindings.findChildViewById(rootView, id);
      if (helpLL == null) {
        break missingId;
      }

      id = R.id.idenLL;
      LinearLayout idenLL = ViewBindings.findChildViewById(rootView, id);
      if (idenLL == null) {
        break missingId;
      }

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

      id = R.id.otoLL;
      LinearLayout otoLL = ViewBindings.findChildViewById(rootView, id);
      if (otoLL == null) {
        break missingId;
      }

      id = R.id.pidLL;
      LinearLayout pidLL = ViewBindings.findChildViewById(rootView, id);
      if (pidLL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tv_id_status;
      TextView tvIdStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIdStatus == null) {
        break missingId;
      }

      id = R.id.tv_pid_status;
      TextView tvPidStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPidStatus == null) {
        break missingId;
      }

      // This layout uses tv_title, whereas the login binding looks up tvTitle; they are separate
      // ids, and each binding checks only its own.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost element is a LinearLayout.
      return new ActivityMergeAuthBinding((LinearLayout) rootView, helpLL, idenLL, ivBack, leftRL,
          otoLL, pidLL, rightRL, tvIdStatus, tvPidStatus, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup, R.id.otoLL if only that
    // view is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
