/*
 * Gives typed access to the fragment_sendrecord layout: a pull layout, a user list and a text
 * view, all under a LinearLayout root. The inflate overloads produce the view tree and delegate to
 * bind. Bind resolves pullView, rv_users and tv_flymsg in that order, stopping at the first that
 * is absent. Each field is set once, in the private constructor, and is never null afterwards.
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
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentSendrecordBinding implements ViewBinding {
  /**
   * Cast from the inflated view in bind; getRoot exposes it with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvUsers;

  /**
   * The only plain TextView among this binding's children; it is looked up last, so it is checked
   * only after both lists are found.
   */
  @NonNull
  public final TextView tvFlymsg;

  private FragmentSendrecordBinding(@NonNull LinearLayout rootView, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvUsers, @NonNull TextView tvFlymsg) {
    this.rootView = rootView;
    this.pullView = pullView;
    this.rvUsers = rvUsers;
    this.tvFlymsg = tvFlymsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout params from the file are not applied by
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent makes the next step call addView on the parent, so the parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_sendrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendrecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      // This layout's list uses the rv_users id, not rv_list, so a change to the lookup must keep
      // the id and field in step.
      id = R.id.rv_users;
      MyRecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      // If rv_users was missing, this lookup is never reached, and the error names rv_users even
      // when tv_flymsg is also absent.
      id = R.id.tv_flymsg;
      TextView tvFlymsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFlymsg == null) {
        break missingId;
      }

      return new FragmentSendrecordBinding((LinearLayout) rootView, pullView, rvUsers, tvFlymsg);
    }
    // The resource name of the failed id makes the message, such as one ending in ":id/tv_flymsg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
