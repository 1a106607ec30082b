/*
 * Holds typed references to the views of the activity_plusfunction layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up seven child
 * views by id, stops at the first one that is missing, and otherwise builds a binding whose fields
 * never change. The root is exposed twice, once through getRoot and once through parentRL.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityPlusfunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout closeLL;

  /**
   * The same object as rootView, because bind assigns it from the root view instead of looking it
   * up.
   */
  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final LinearLayout picLL;

  @NonNull
  public final TextView tvLocalVideo;

  @NonNull
  public final TextView tvTakeVideo;

  @NonNull
  public final LinearLayout txtLL;

  @NonNull
  public final LinearLayout videoLL;

  @NonNull
  public final LinearLayout videochooseLL;

  /**
   * The argument order here must match the call at the end of bind, since several parameters share
   * a type and a swap would still compile.
   */
  private ActivityPlusfunctionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closeLL, @NonNull RelativeLayout parentRL, @NonNull LinearLayout picLL,
      @NonNull TextView tvLocalVideo, @NonNull TextView tvTakeVideo, @NonNull LinearLayout txtLL,
      @NonNull LinearLayout videoLL, @NonNull LinearLayout videochooseLL) {
    this.rootView = rootView;
    this.closeLL = closeLL;
    this.parentRL = parentRL;
    this.picLL = picLL;
    this.tvLocalVideo = tvLocalVideo;
    this.tvTakeVideo = tvTakeVideo;
    this.txtLL = txtLL;
    this.videoLL = videoLL;
    this.videochooseLL = videochooseLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusfunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusfunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root comes back rather than parent. parent still
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plusfunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id in lookup order that has no matching view.
   * Throws ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityPlusfunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reset before each lookup so the throw after this block reports the one that failed.
    // For example, if closeLL is found but picLL is absent, id holds R.id.picLL when the break
    // fires.
    missingId: {
      id = R.id.closeLL;
      LinearLayout closeLL = ViewBindings.findChildViewById(rootView, id);
      if (closeLL == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of a lookup, so this field can never lead to the
      // missing-id path. A root that is not a RelativeLayout fails here with ClassCastException,
      // before the later lookups run.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.picLL;
      LinearLayout picLL = ViewBindings.findChildViewById(rootView, id);
      if (picLL == null) {
        break missingId;
      }

      id = R.id.tv_local_video;
      TextView tvLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalVideo == null) {
        break missingId;
      }

      id = R.id.tv_take_video;
      TextView tvTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeVideo == null) {
        break missingId;
      }

      id = R.id.txtLL;
      LinearLayout txtLL = ViewBindings.findChildViewById(rootView, id);
      if (txtLL == null) {
        break missingId;
      }

      id = R.id.videoLL;
      LinearLayout videoLL = ViewBindings.findChildViewById(rootView, id);
      if (videoLL == null) {
        break missingId;
      }

      id = R.id.videochooseLL;
      LinearLayout videochooseLL = ViewBindings.findChildViewById(rootView, id);
      if (videochooseLL == null) {
        break missingId;
      }

      // Reached only after all seven lookups have succeeded.
      return new ActivityPlusfunctionBinding((RelativeLayout) rootView, closeLL, parentRL, picLL,
          tvLocalVideo, tvTakeVideo, txtLL, videoLL, videochooseLL);
    }
    // Converts the numeric id into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
