/*
 * Binds the fragment_emoticon_img_list layout, whose root is itself the RecyclerView. No child
 * lookup is needed, so getRoot and rvList return the same view object. The inflate overloads end
 * in bind, which only checks for null and casts.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class FragmentEmoticonImgListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvList;

  private FragmentEmoticonImgListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmoticonImgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmoticonImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to inflate, so bind always receives the list itself; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_emoticon_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmoticonImgListBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and leave both fields null, so this explicit check is
    // the only thing that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list, so this cast, not a lookup, provides rvList; a root that is not a
    // RecyclerView throws ClassCastException.
    RecyclerView rvList = (RecyclerView) rootView;

    return new FragmentEmoticonImgListBinding((RecyclerView) rootView, rvList);
  }
}
