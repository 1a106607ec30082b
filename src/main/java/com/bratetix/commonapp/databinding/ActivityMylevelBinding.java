/*
 * Gives typed access to layout activity_mylevel: an ImageView, a ProgressBar, three TextViews and
 * the LinearLayout root. The inflate overloads produce the view tree and delegate to bind. bind
 * looks up each required child by id, stops at the first one that is absent, and throws with that
 * id's resource name. A binding is returned only when all five were found.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityMylevelBinding implements ViewBinding {
  /**
   * This is the root given to bind, exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLarge;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelname;

  /**
   * The constructor is reachable only from bind, after all lookups succeeded.
   */
  private ActivityMylevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLarge,
      @NonNull ProgressBar progress, @NonNull TextView tvExp, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelname) {
    this.rootView = rootView;
    this.ivLarge = ivLarge;
    this.progress = progress;
    this.tvExp = tvExp;
    this.tvLevel = tvLevel;
    this.tvLevelname = tvLevelname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMylevelBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with a null parent and left detached, so it has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMylevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. The code below adds it to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_mylevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMylevelBinding bind(@NonNull View rootView) {
    // The last attempted id is kept here so the error path can report it.
    int id;
    missingId: {
      id = R.id.iv_large;
      ImageView ivLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivLarge == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_levelname;
      TextView tvLevelname = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMylevelBinding((LinearLayout) rootView, ivLarge, progress, tvExp, tvLevel,
          tvLevelname);
    }
    // For example, a layout without tv_levelname gets through iv_large, progress, tv_exp and
    // tv_level first. The exception then names the resource for R.id.tv_levelname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
