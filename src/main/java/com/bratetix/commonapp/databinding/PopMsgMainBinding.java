/*
 * Binds the pop_msg_main layout, a LinearLayout containing three MediumBoldTextView children, to a
 * holder with one final field per child. Both inflate overloads converge on bind, which finds the
 * children by id and throws with the resource name of the first one absent.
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

import lib.textview.MediumBoldTextView;

public final class PopMsgMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view type comes from lib.textview, so the layout must declare these children with that
   * class. The lookup result is assigned to this type without a check.
   */
  @NonNull
  public final MediumBoldTextView tvAddFriend;

  @NonNull
  public final MediumBoldTextView tvAddGroup;

  @NonNull
  public final MediumBoldTextView tvToScan;

  private PopMsgMainBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView tvAddFriend, @NonNull MediumBoldTextView tvAddGroup,
      @NonNull MediumBoldTextView tvToScan) {
    this.rootView = rootView;
    this.tvAddFriend = tvAddFriend;
    this.tvAddGroup = tvAddGroup;
    this.tvToScan = tvToScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMsgMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMsgMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching. A true attachToParent then
    // calls addView on parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.pop_msg_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMsgMainBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the snake_case ids elsewhere, these ids are camelCase, tvAddFriend, tvAddGroup and
    // tvToScan, and they are searched in that order. The id of the first one missing survives the
    // break.
    missingId: {
      id = R.id.tvAddFriend;
      MediumBoldTextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tvAddGroup;
      MediumBoldTextView tvAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddGroup == null) {
        break missingId;
      }

      id = R.id.tvToScan;
      MediumBoldTextView tvToScan = ViewBindings.findChildViewById(rootView, id);
      if (tvToScan == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's top
      // element is anything else.
      return new PopMsgMainBinding((LinearLayout) rootView, tvAddFriend, tvAddGroup, tvToScan);
    }
    // For example, if tvAddGroup is absent, id stays R.id.tvAddGroup and the NullPointerException
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
