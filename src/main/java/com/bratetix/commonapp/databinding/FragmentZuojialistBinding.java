/*
 * Binds the fragment_zuojialist layout: the RelativeLayout root doubles as llParent, and one
 * required MyRecyclerView is looked up by id. inflate passes the root to bind, which throws a
 * NullPointerException naming rv_zuojia when that view is absent.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class FragmentZuojialistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final MyRecyclerView rvZuojia;

  private FragmentZuojialistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llParent, @NonNull MyRecyclerView rvZuojia) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.rvZuojia = rvZuojia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as llParent, since bind takes both from rootView.
    return rootView;
  }

  @NonNull
  public static FragmentZuojialistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZuojialistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zuojialist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZuojialistBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // llParent is the root itself, so it needs no lookup and can never be reported missing; a
      // root that is not a RelativeLayout throws ClassCastException here, before rv_zuojia is
      // checked.
      RelativeLayout llParent = (RelativeLayout) rootView;

      // rv_zuojia is the only id that can reach the error below.
      id = R.id.rv_zuojia;
      MyRecyclerView rvZuojia = ViewBindings.findChildViewById(rootView, id);
      if (rvZuojia == null) {
        break missingId;
      }

      return new FragmentZuojialistBinding((RelativeLayout) rootView, llParent, rvZuojia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
