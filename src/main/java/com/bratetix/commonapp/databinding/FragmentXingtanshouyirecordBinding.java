/*
 * Binds the fragment_xingtanshouyirecord layout, whose LinearLayout root holds a PullLayout, a
 * MyRecyclerView and two TextViews, all required. inflate builds the tree and passes the root to
 * bind. bind checks the four ids in order and either builds the binding through the private
 * constructor or throws a NullPointerException naming the first missing id.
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

public final class FragmentXingtanshouyirecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rvRecord;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  private FragmentXingtanshouyirecordBinding(@NonNull LinearLayout rootView,
      @NonNull PullLayout pullView, @NonNull MyRecyclerView rvRecord, @NonNull TextView tvEnd,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.pullView = pullView;
    this.rvRecord = rvRecord;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXingtanshouyirecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller adds it
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXingtanshouyirecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_xingtanshouyirecord, parent, false);
    if (attachToParent) {
      // Runs only after inflation has finished with attachToRoot false; parent must be non-null
      // here, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXingtanshouyirecordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // pullView is checked first, so a layout missing both pullView and rv_record reports only
      // pullView.
      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rv_record;
      MyRecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // even when every child was found.
      return new FragmentXingtanshouyirecordBinding((LinearLayout) rootView, pullView, rvRecord,
          tvEnd, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
