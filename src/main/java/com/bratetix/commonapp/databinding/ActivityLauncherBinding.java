/*
 * Binds the activity_launcher layout, which has one looked-up ImageView plus the root
 * RelativeLayout. inflate builds the view and calls bind, and bind throws a NullPointerException
 * naming iv_launcher if that view is absent. Because the root needs no search, iv_launcher is the
 * only id that can cause a failure.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLauncher;

  @NonNull
  public final RelativeLayout parentRL;

  private ActivityLauncherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLauncher,
      @NonNull RelativeLayout parentRL) {
    this.rootView = rootView;
    this.ivLauncher = ivLauncher;
    this.parentRL = parentRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since the view is then added to it
    // directly.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_launcher;
      ImageView ivLauncher = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncher == null) {
        break missingId;
      }

      // parentRL needs no lookup because it is the root itself. parentRL and getRoot therefore
      // return the same object, and a non-RelativeLayout root fails here with ClassCastException.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      return new ActivityLauncherBinding((RelativeLayout) rootView, ivLauncher, parentRL);
    }
    // This point is reached only through the break above, so id always equals R.id.iv_launcher
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
