/*
 * Wraps the pop_rank_giftlist layout in a holder exposing its LinearLayout root as both getRoot
 * and parentLL, plus one MyRecyclerView child from rv_gifts. Both inflate overloads hand the
 * inflated tree to bind, and bind is the only caller of the constructor.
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
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class PopRankGiftlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the very instance returned by getRoot, so changes through either reference affect the
   * same view.
   */
  @NonNull
  public final LinearLayout parentLL;

  @NonNull
  public final MyRecyclerView rvGifts;

  private PopRankGiftlistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentLL,
      @NonNull MyRecyclerView rvGifts) {
    this.rootView = rootView;
    this.parentLL = parentLL;
    this.rvGifts = rvGifts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRankGiftlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRankGiftlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params during inflation. addView is called on it only when
    // attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.pop_rank_giftlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRankGiftlistBinding bind(@NonNull View rootView) {
    // Casting first means a root of the wrong type throws ClassCastException rather than the
    // missing-view NullPointerException below.
    LinearLayout parentLL = (LinearLayout) rootView;

    int id;
    // rv_gifts is the only lookup, so a break here always means rv_gifts was not found and id
    // holds R.id.rv_gifts for the message.
    missingId: {
      id = R.id.rv_gifts;
      MyRecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      return new PopRankGiftlistBinding((LinearLayout) rootView, parentLL, rvGifts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
