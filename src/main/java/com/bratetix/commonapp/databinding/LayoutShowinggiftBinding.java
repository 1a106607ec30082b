/*
 * Binds the layout_showinggift layout, a LinearLayout root holding two ShowingGiftView children,
 * gift1 and gift2. bind looks up those two children by ID and fails on the first one that is
 * absent. parentLL is not looked up; it is taken from the root itself.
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
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftView;

public final class LayoutShowinggiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShowingGiftView gift1;

  @NonNull
  public final ShowingGiftView gift2;

  /**
   * Refers to the same object as rootView, so parentLL and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout parentLL;

  private LayoutShowinggiftBinding(@NonNull LinearLayout rootView, @NonNull ShowingGiftView gift1,
      @NonNull ShowingGiftView gift2, @NonNull LinearLayout parentLL) {
    this.rootView = rootView;
    this.gift1 = gift1;
    this.gift2 = gift2;
    this.parentLL = parentLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowinggiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowinggiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind expects, and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_showinggift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowinggiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.gift1;
      ShowingGiftView gift1 = ViewBindings.findChildViewById(rootView, id);
      if (gift1 == null) {
        break missingId;
      }

      id = R.id.gift2;
      ShowingGiftView gift2 = ViewBindings.findChildViewById(rootView, id);
      if (gift2 == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so a root that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-ID message.
      LinearLayout parentLL = (LinearLayout) rootView;

      return new LayoutShowinggiftBinding((LinearLayout) rootView, gift1, gift2, parentLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
