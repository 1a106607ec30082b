/*
 * Binds the activity_denger_account layout: a LinearLayout root holding an EditText, two
 * RelativeLayout containers and three text views, reached through public final fields. inflate
 * builds the view tree and passes its root to bind. bind can also be called on its own with a root
 * inflated elsewhere. If a child is missing from the tree, bind throws with that child's resource
 * name and no binding is created.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityDengerAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First id that bind looks up, so a layout lacking it fails before any other check.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies every argument only after checking it for null.
   */
  private ActivityDengerAccountBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL, @NonNull TextView tvHelp,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvHelp = tvHelp;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDengerAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDengerAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so this returns the root itself. Attaching, when asked, is
    // done explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_denger_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDengerAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Six lookups run in field order, and the first one that returns null ends the block early.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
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

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here,
      // after all six children were found.
      return new ActivityDengerAccountBinding((LinearLayout) rootView, etCode, leftRL, rightRL,
          tvHelp, tvSubmit, tvTitle);
    }
    // Example: for a root lacking tv_help, the chain stops at the fourth lookup, and the message
    // reads "Missing required view with ID: " followed by tv_help's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
