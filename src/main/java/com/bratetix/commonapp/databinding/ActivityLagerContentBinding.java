/*
 * Gives typed access to the activity_lager_content layout, whose one required child is a WebView
 * under tv_content. inflate builds the tree and passes it to bind, which either finds that child
 * or throws a NullPointerException naming the id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityLagerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a WebView, not a text view, so content is loaded into it as web content rather than set
   * as text.
   */
  @NonNull
  public final WebView tvContent;

  private ActivityLagerContentBinding(@NonNull LinearLayout rootView, @NonNull WebView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLagerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLagerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the view is added explicitly below
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_lager_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLagerContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one exit for a failed lookup. With a single child, a break here always
    // reports tv_content.
    missingId: {
      id = R.id.tv_content;
      WebView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a root of another type
      // throws ClassCastException at this point.
      return new ActivityLagerContentBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
