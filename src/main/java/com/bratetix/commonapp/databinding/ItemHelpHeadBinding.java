/*
 * Maps the item_help_head layout onto a holder exposing its LinearLayout root and the tv_head text
 * view. Callers either inflate a fresh copy, optionally added to a parent, or bind an already
 * inflated view. Both paths check the one required child and throw, naming its ID, when it is
 * missing.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemHelpHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHead;

  private ItemHelpHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_help_head, parent, false);
    // Attachment happens here rather than inside the inflater, so bind always receives the
    // layout's own root and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView tvHead = ViewBindings.findChildViewById(rootView, R.id.tv_head);
      if (tvHead == null) {
        id = R.id.tv_head;
        break missingId;
      }

      // The root is cast without a check, so binding a view whose top element is not a
      // LinearLayout fails here.
      return new ItemHelpHeadBinding((LinearLayout) rootView, tvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
