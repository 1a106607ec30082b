/*
 * Binds the fragment_totalrank layout, whose only bound view is its LinearLayout root. The inflate
 * overloads inflate the layout and call bind, which rejects a null root and casts the view, with
 * no child lookups.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class FragmentTotalrankBinding implements ViewBinding {
  /**
   * The binding's only field; this layout exposes no child views.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentTotalrankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalrankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent leads to addView on the parent, so the parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_totalrank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalrankBinding bind(@NonNull View rootView) {
    // This is the only check here; a non-null root of another type still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTotalrankBinding((LinearLayout) rootView);
  }
}
