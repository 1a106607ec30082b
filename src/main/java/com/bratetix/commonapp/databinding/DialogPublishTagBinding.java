/*
 * Binds the dialog_publish_tag layout to one final WheelView field under a LinearLayout root. The
 * inflate overloads inflate without attaching, add the root to the parent on request, then call
 * bind, which requires the wheel to be present.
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

import lib.wheelview.one.widget.WheelView;

public final class DialogPublishTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child bind requires. The lookup result is assigned to the lib.wheelview
   * WheelView type, so a view with id wv_tag of another class throws ClassCastException.
   */
  @NonNull
  public final WheelView wvTag;

  private DialogPublishTagBinding(@NonNull LinearLayout rootView, @NonNull WheelView wvTag) {
    this.rootView = rootView;
    this.wvTag = wvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_publish_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With one lookup, the only id this block can exit with is wv_tag.
    missingId: {
      id = R.id.wv_tag;
      WheelView wvTag = ViewBindings.findChildViewById(rootView, id);
      if (wvTag == null) {
        break missingId;
      }

      // Casting fails when the inflated root is not a LinearLayout.
      return new DialogPublishTagBinding((LinearLayout) rootView, wvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
