/*
 * Binds the share-choice layout to typed references for its option rows, cancel and exit labels,
 * and containers. Either inflate method builds the tree and passes the root to bind, which looks
 * up eight required descendants by ID. parentRL is not searched for: it is the root itself, cast
 * to RelativeLayout. The first missing ID stops bind with an exception that names it.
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

public final class ActivityShareChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLL;

  /**
   * Refers to the same object as rootView, so parentRL and getRoot() return one view, not a child.
   */
  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final LinearLayout qqLL;

  @NonNull
  public final LinearLayout qzoneLL;

  @NonNull
  public final LinearLayout sinaLL;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExitroom;

  @NonNull
  public final LinearLayout wxLL;

  @NonNull
  public final LinearLayout wxcircleLL;

  private ActivityShareChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLL, @NonNull RelativeLayout parentRL,
      @NonNull LinearLayout qqLL, @NonNull LinearLayout qzoneLL, @NonNull LinearLayout sinaLL,
      @NonNull TextView tvCancel, @NonNull TextView tvExitroom, @NonNull LinearLayout wxLL,
      @NonNull LinearLayout wxcircleLL) {
    this.rootView = rootView;
    this.contentLL = contentLL;
    this.parentRL = parentRL;
    this.qqLL = qqLL;
    this.qzoneLL = qzoneLL;
    this.sinaLL = sinaLL;
    this.tvCancel = tvCancel;
    this.tvExitroom = tvExitroom;
    this.wxLL = wxLL;
    this.wxcircleLL = wxcircleLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, parent must be non-null because
    // addView is called on it next.
    View root = inflater.inflate(R.layout.activity_share_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being searched, so a break leaves it on the first one not found, for the
    // message after the block.
    missingId: {
      id = R.id.contentLL;
      LinearLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, since findChildViewById looks only below the
      // root. The cast runs after contentLL is found and before any later lookup, so a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.qqLL;
      LinearLayout qqLL = ViewBindings.findChildViewById(rootView, id);
      if (qqLL == null) {
        break missingId;
      }

      id = R.id.qzoneLL;
      LinearLayout qzoneLL = ViewBindings.findChildViewById(rootView, id);
      if (qzoneLL == null) {
        break missingId;
      }

      id = R.id.sinaLL;
      LinearLayout sinaLL = ViewBindings.findChildViewById(rootView, id);
      if (sinaLL == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_exitroom;
      TextView tvExitroom = ViewBindings.findChildViewById(rootView, id);
      if (tvExitroom == null) {
        break missingId;
      }

      id = R.id.wxLL;
      LinearLayout wxLL = ViewBindings.findChildViewById(rootView, id);
      if (wxLL == null) {
        break missingId;
      }

      id = R.id.wxcircleLL;
      LinearLayout wxcircleLL = ViewBindings.findChildViewById(rootView, id);
      if (wxcircleLL == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; rootView is cast again for the
      // private root field.
      return new ActivityShareChooseBinding((RelativeLayout) rootView, contentLL, parentRL, qqLL,
          qzoneLL, sinaLL, tvCancel, tvExitroom, wxLL, wxcircleLL);
    }
    // Example: if tv_cancel is absent but the four lookups before it succeed, id is
    // R.id.tv_cancel, and its full resource name goes into the NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
