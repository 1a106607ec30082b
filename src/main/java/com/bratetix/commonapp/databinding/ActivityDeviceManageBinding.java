/*
 * Binds the activity_device_manage layout: a ConstraintLayout root with eight required children,
 * including a ShapeTextView button, a ProgressBar, a RecyclerView, a MediumBoldTextView title and
 * a plain View. inflate produces the tree and hands the root to bind. bind looks up each child by
 * id in field order and creates the binding only if all are found. The ids here are camelCase,
 * such as R.id.ivBack and R.id.tvTitle, so they are separate resources from the R.id.iv_back and
 * R.id.tv_title ids used by the other bindings.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.bratetix.commonapp.R;

import lib.textview.MediumBoldTextView;

public final class ActivityDeviceManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnLogoutOthers;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCurrentDeviceTip;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Typed as MediumBoldTextView; a view of an unrelated type under this id fails the cast in bind.
   */
  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Declared as a plain View, so bind accepts any view type under this id and checks only that it
   * is present.
   */
  @NonNull
  public final View vBgBottom;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private ActivityDeviceManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnLogoutOthers, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCurrentDeviceTip, @NonNull TextView tvEmpty,
      @NonNull MediumBoldTextView tvTitle, @NonNull View vBgBottom) {
    this.rootView = rootView;
    this.btnLogoutOthers = btnLogoutOthers;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvCurrentDeviceTip = tvCurrentDeviceTip;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.vBgBottom = vBgBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view stays the layout root. When attachToParent is true the
    // root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each failed lookup exits here with id left at the failing view's id.
    missingId: {
      id = R.id.btnLogoutOthers;
      ShapeTextView btnLogoutOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutOthers == null) {
        break missingId;
      }

      // ivBack here is a different id from the iv_back id looked up by
      // ActivityCommentSettingBinding and the other bindings.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCurrentDeviceTip;
      TextView tvCurrentDeviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDeviceTip == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBgBottom;
      View vBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBgBottom == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ActivityDeviceManageBinding((ConstraintLayout) rootView, btnLogoutOthers, ivBack,
          progressBar, recyclerView, tvCurrentDeviceTip, tvEmpty, tvTitle, vBgBottom);
    }
    // Example: with the RecyclerView absent, id is R.id.recyclerView after three successful
    // lookups, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
