/*
 * Binds the fragment_gamerank layout, a LinearLayout root with a pull-to-refresh container, a
 * list, and two rows that each pair a LinearLayout with a label. Both inflate overloads end in
 * bind, which finds all six views once and constructs the instance only when each is present. The
 * first missing id is reported by name in a NullPointerException.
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

public final class FragmentGamerankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvList;

  /**
   * tagLL and tvTag, like typeLL and tvType, are looked up separately and are not required to be
   * parent and child.
   */
  @NonNull
  public final LinearLayout tagLL;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout typeLL;

  private FragmentGamerankBinding(@NonNull LinearLayout rootView, @NonNull PullLayout pullView,
      @NonNull MyRecyclerView rvList, @NonNull LinearLayout tagLL, @NonNull TextView tvTag,
      @NonNull TextView tvType, @NonNull LinearLayout typeLL) {
    this.rootView = rootView;
    this.pullView = pullView;
    this.rvList = rvList;
    this.tagLL = tagLL;
    this.tvTag = tvTag;
    this.tvType = tvType;
    this.typeLL = typeLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamerankBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamerankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind gets the layout root rather than the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gamerank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamerankBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The lookups run pullView, rv_list, tagLL, tv_tag, tv_type, typeLL, and each stores its id
    // first. The first null leaves its id in id and skips the rest, so only one missing view is
    // ever named per failure.
    missingId: {
      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tagLL;
      LinearLayout tagLL = ViewBindings.findChildViewById(rootView, id);
      if (tagLL == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The found view is cast to TextView on assignment, so an id bound to an unrelated view
      // class throws ClassCastException instead of reaching the null check.
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.typeLL;
      LinearLayout typeLL = ViewBindings.findChildViewById(rootView, id);
      if (typeLL == null) {
        break missingId;
      }

      // All six views exist at this point; the root must be a LinearLayout or this cast throws.
      return new FragmentGamerankBinding((LinearLayout) rootView, pullView, rvList, tagLL, tvTag,
          tvType, typeLL);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
