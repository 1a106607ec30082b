/*
 * Binds the layout_hot_rec_title views. inflate builds the tree and passes the root to bind, which
 * requires one FontTextView with ID tv_title. bind returns a holder for the LinearLayout root and
 * that text view, or throws if it is absent.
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

import lib.textview.FontTextView;

public final class LayoutHotRecTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvTitle;

  private LayoutHotRecTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotRecTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotRecTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the add below happens just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hot_rec_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotRecTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing tv_title breaks out of the block, and the code below reports this ID.
      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutHotRecTitleBinding((LinearLayout) rootView, tvTitle);
    }
    // The thrown message is the fixed prefix plus the full resource name of tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
