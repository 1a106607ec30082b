/*
 * Inflates or wraps the activity_home_teenager layout and keeps typed references to its
 * ConstraintLayout root, one FrameLayout child and two MediumBoldTextView children. Both inflate
 * overloads funnel into bind, the only method that resolves children, so a layout lacking any of
 * them fails at once instead of leaving a null field. All fields are final, so a binding always
 * refers to the view tree it was created from.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import lib.textview.MediumBoldTextView;

public final class ActivityHomeTeenagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final MediumBoldTextView tvExit;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private ActivityHomeTeenagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull MediumBoldTextView tvExit,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and the inflater derives no
    // LayoutParams for it from its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from it; attachment is done
    // by hand below. Passing attachToParent true with a null parent throws NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.activity_home_teenager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeTeenagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tvExit;
      MediumBoldTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityHomeTeenagerBinding((ConstraintLayout) rootView, flContainer, tvExit,
          tvTitle);
    }
    // If, say, only tvExit is absent, id still holds R.id.tvExit at the break, so the exception
    // names that entry rather than tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
