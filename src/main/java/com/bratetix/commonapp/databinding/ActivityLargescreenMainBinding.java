/*
 * Binds the activity_largescreen_main layout to three typed view fields under a RelativeLayout
 * root. inflate creates the tree and delegates to bind, which looks up each child by id and builds
 * the binding only when all three are present. A missing view ends bind with a
 * NullPointerException that carries the resource name of the first id not found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView;

public final class ActivityLargescreenMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLL;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final MainBottomView mainBottom;

  private ActivityLargescreenMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLL, @NonNull FrameLayout framelayout,
      @NonNull MainBottomView mainBottom) {
    this.rootView = rootView;
    this.emptyLL = emptyLL;
    this.framelayout = framelayout;
    this.mainBottom = mainBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLargescreenMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLargescreenMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. Attaching happens below, and only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_largescreen_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLargescreenMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups go emptyLL, then framelayout, then mainBottom. After a break, id still holds the
    // last id tried, so the error names the first absent view in that order.
    missingId: {
      id = R.id.emptyLL;
      LinearLayout emptyLL = ViewBindings.findChildViewById(rootView, id);
      if (emptyLL == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.mainBottom;
      // The found view must really be a MainBottomView, because the generic lookup result is
      // assigned to that type.
      MainBottomView mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a RelativeLayout.
      return new ActivityLargescreenMainBinding((RelativeLayout) rootView, emptyLL, framelayout,
          mainBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
