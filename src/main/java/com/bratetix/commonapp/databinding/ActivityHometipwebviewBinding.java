/*
 * Inflates or wraps the activity_hometipwebview layout, exposing a LinearLayout root and seven
 * children: four ImageView, one com.bratetix.tbs.WebView, one LinearLayout and one RelativeLayout.
 * bind checks the children in field order and builds the binding only when all seven are present,
 * so callers can use every field without null checks. Both inflate overloads create the tree and
 * then delegate to bind, which is also the entry point for a tree inflated elsewhere.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.tbs.WebView;

public final class ActivityHometipwebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMid;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewLL;

  @NonNull
  public final RelativeLayout webViewRL;

  private ActivityHometipwebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBottom, @NonNull ImageView ivClose, @NonNull ImageView ivMid,
      @NonNull ImageView ivTop, @NonNull WebView webView, @NonNull LinearLayout webViewLL,
      @NonNull RelativeLayout webViewRL) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivClose = ivClose;
    this.ivMid = ivMid;
    this.ivTop = ivTop;
    this.webView = webView;
    this.webViewLL = webViewLL;
    this.webViewRL = webViewRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHometipwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root from its XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHometipwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hometipwebview, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked for attachment, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHometipwebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Every break comes after an assignment to id, which is what makes the uninitialised local
      // definitely assigned where the message is built.
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_mid;
      ImageView ivMid = ViewBindings.findChildViewById(rootView, id);
      if (ivMid == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.webView;
      // The expected type is com.bratetix.tbs.WebView. A view of any other class under this id
      // fails with ClassCastException on this assignment, not with the missing-view error.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLL;
      LinearLayout webViewLL = ViewBindings.findChildViewById(rootView, id);
      if (webViewLL == null) {
        break missingId;
      }

      id = R.id.webViewRL;
      RelativeLayout webViewRL = ViewBindings.findChildViewById(rootView, id);
      if (webViewRL == null) {
        break missingId;
      }

      // The argument order must match the private constructor; four of the arguments are
      // ImageView, so a swap would still compile. All are non-null here because each lookup above
      // breaks out on null.
      return new ActivityHometipwebviewBinding((LinearLayout) rootView, ivBottom, ivClose, ivMid,
          ivTop, webView, webViewLL, webViewRL);
    }
    // For a missing iv_mid, for instance, the earlier finds of ivBottom and ivClose are discarded
    // and the message carries the resource name of iv_mid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
