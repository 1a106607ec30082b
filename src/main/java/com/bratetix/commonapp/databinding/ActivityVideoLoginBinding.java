/*
 * Binds the activity_video_login layout's seven child views to typed final fields. inflate builds
 * the tree, and bind then looks up each id in a fixed order, throwing a NullPointerException that
 * names the first one absent. When all are present, it casts the root to FrameLayout and passes
 * the views to the private constructor, which only stores them. getRoot hands back that root.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityVideoLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mobileLL;

  @NonNull
  public final LinearLayout qqLL;

  @NonNull
  public final LinearLayout sinaLL;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final VideoView videoview;

  @NonNull
  public final LinearLayout wxLL;

  /**
   * Reachable only from bind, so every argument has already been found and cast to its declared
   * type.
   */
  private ActivityVideoLoginBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout mobileLL,
      @NonNull LinearLayout qqLL, @NonNull LinearLayout sinaLL, @NonNull TextView tvAdv,
      @NonNull TextView tvClause, @NonNull VideoView videoview, @NonNull LinearLayout wxLL) {
    this.rootView = rootView;
    this.mobileLL = mobileLL;
    this.qqLL = qqLL;
    this.sinaLL = sinaLL;
    this.tvAdv = tvAdv;
    this.tvClause = tvClause;
    this.videoview = videoview;
    this.wxLL = wxLL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, with parent used only
    // for its LayoutParams; attaching is done by addView below, which is why attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Ids are checked in this order, so with mobileLL and qqLL present and sinaLL absent, the
    // message names sinaLL and tv_adv onward are never looked up.
    missingId: {
      id = R.id.mobileLL;
      LinearLayout mobileLL = ViewBindings.findChildViewById(rootView, id);
      if (mobileLL == null) {
        break missingId;
      }

      id = R.id.qqLL;
      LinearLayout qqLL = ViewBindings.findChildViewById(rootView, id);
      if (qqLL == null) {
        break missingId;
      }

      id = R.id.sinaLL;
      LinearLayout sinaLL = ViewBindings.findChildViewById(rootView, id);
      if (sinaLL == null) {
        break missingId;
      }

      id = R.id.tv_adv;
      TextView tvAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdv == null) {
        break missingId;
      }

      id = R.id.tv_clause;
      TextView tvClause = ViewBindings.findChildViewById(rootView, id);
      if (tvClause == null) {
        break missingId;
      }

      id = R.id.videoview;
      // The generic lookup casts on assignment, so a view of a different class under videoview
      // throws ClassCastException rather than the missing-view error.
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      id = R.id.wxLL;
      LinearLayout wxLL = ViewBindings.findChildViewById(rootView, id);
      if (wxLL == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must be a FrameLayout or this cast
      // throws.
      return new ActivityVideoLoginBinding((FrameLayout) rootView, mobileLL, qqLL, sinaLL, tvAdv,
          tvClause, videoview, wxLL);
    }
    // id is left holding the id whose lookup returned null, since each step sets it before
    // searching, and is turned into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
