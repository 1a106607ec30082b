/*
 * Gives the two BiYinRankLevelView children of the activity_biyin_mylevel layout as typed fields
 * under a LinearLayout root. inflate passes the built tree to bind. bind checks anchorLevelView
 * and then rankLevelView, and either builds the binding or throws naming the first absent id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.level.BiYinRankLevelView;

public final class ActivityBiyinMylevelBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BiYinRankLevelView anchorLevelView;

  @NonNull
  public final BiYinRankLevelView rankLevelView;

  /**
   * Both level views have the same type, so swapping the two arguments would compile but mix them
   * up; bind passes anchor first and rank second.
   */
  private ActivityBiyinMylevelBinding(@NonNull LinearLayout rootView,
      @NonNull BiYinRankLevelView anchorLevelView, @NonNull BiYinRankLevelView rankLevelView) {
    this.rootView = rootView;
    this.anchorLevelView = anchorLevelView;
    this.rankLevelView = rankLevelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiyinMylevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiyinMylevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.activity_biyin_mylevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiyinMylevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If anchorLevelView is missing, rankLevelView is never looked up and id stays at
    // R.id.anchorLevelView.
    missingId: {
      id = R.id.anchorLevelView;
      BiYinRankLevelView anchorLevelView = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevelView == null) {
        break missingId;
      }

      id = R.id.rankLevelView;
      BiYinRankLevelView rankLevelView = ViewBindings.findChildViewById(rootView, id);
      if (rankLevelView == null) {
        break missingId;
      }

      return new ActivityBiyinMylevelBinding((LinearLayout) rootView, anchorLevelView,
          rankLevelView);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
