/*
 * Gives typed access to the list and count text in R.layout.fragment_playlist, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass it to bind. bind searches for the
 * two children by ID and throws with the resource name of the first one absent. Unlike the other
 * list bindings, it holds no PullLayout.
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

public final class FragmentPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyRecyclerView, so code using it gets that class's API, not just the plain View API.
   */
  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvNum;

  private FragmentPlaylistBinding(@NonNull LinearLayout rootView, @NonNull MyRecyclerView rvList,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent can set layout params, then adds the root only
    // on request. A null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the view that was absent. For
    // example, if rv_list is found but tv_num is not, the message names tv_num.
    missingId: {
      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentPlaylistBinding((LinearLayout) rootView, rvList, tvNum);
    }
    // Only a break reaches this line. The ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
