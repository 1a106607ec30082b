/*
 * Gives typed access to layout activity_mylevel_new: a RelativeLayout, a ScrollView, an inner
 * LinearLayout, a MyLevelView and the LinearLayout root. The inflate overloads build the tree and
 * pass it to bind. bind finds the four children by id, fails on the first one missing, and fills
 * llMain with the root itself. As a result, llMain and getRoot return the same object.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.level.MyLevelView;

public final class ActivityMylevelNewBinding implements ViewBinding {
  /**
   * This is the root passed to bind, and the same object that is stored in llMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardbottomRL;

  @NonNull
  public final ScrollView level1SL;

  @NonNull
  public final LinearLayout level2LL;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MyLevelView myLevelView;

  /**
   * The constructor is only reached from bind once every required child has been found.
   */
  private ActivityMylevelNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardbottomRL, @NonNull ScrollView level1SL,
      @NonNull LinearLayout level2LL, @NonNull LinearLayout llMain,
      @NonNull MyLevelView myLevelView) {
    this.rootView = rootView;
    this.cardbottomRL = cardbottomRL;
    this.level1SL = level1SL;
    this.level2LL = level2LL;
    this.llMain = llMain;
    this.myLevelView = myLevelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMylevelNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with a null parent and not attached, so it gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMylevelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root. The manual attach below runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mylevel_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMylevelNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardbottomRL;
      RelativeLayout cardbottomRL = ViewBindings.findChildViewById(rootView, id);
      if (cardbottomRL == null) {
        break missingId;
      }

      id = R.id.level1_SL;
      ScrollView level1SL = ViewBindings.findChildViewById(rootView, id);
      if (level1SL == null) {
        break missingId;
      }

      id = R.id.level2_LL;
      LinearLayout level2LL = ViewBindings.findChildViewById(rootView, id);
      if (level2LL == null) {
        break missingId;
      }

      // This is the root itself rather than a looked-up child, so it needs no null check and never
      // triggers the missing-view error. The cast still throws if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.myLevelView;
      MyLevelView myLevelView = ViewBindings.findChildViewById(rootView, id);
      if (myLevelView == null) {
        break missingId;
      }

      return new ActivityMylevelNewBinding((LinearLayout) rootView, cardbottomRL, level1SL,
          level2LL, llMain, myLevelView);
    }
    // For example, a layout lacking myLevelView passes the cardbottomRL, level1_SL and level2_LL
    // lookups and then throws. The message ends with the resource name of R.id.myLevelView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
