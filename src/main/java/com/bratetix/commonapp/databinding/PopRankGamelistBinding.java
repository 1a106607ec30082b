/*
 * Binds the pop_rank_gamelist layout to a holder exposing its LinearLayout root twice, once as
 * getRoot and once as parentLL, plus one MyRecyclerView child. Inflation passes through bind,
 * which resolves rv_games by id or throws with its resource name.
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

public final class PopRankGamelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind casts the root once and passes it in both positions.
   */
  @NonNull
  public final LinearLayout parentLL;

  @NonNull
  public final MyRecyclerView rvGames;

  private PopRankGamelistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentLL,
      @NonNull MyRecyclerView rvGames) {
    this.rootView = rootView;
    this.parentLL = parentLL;
    this.rvGames = rvGames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRankGamelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRankGamelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. Attachment happens only through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_rank_gamelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRankGamelistBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before rv_games is searched for.
    LinearLayout parentLL = (LinearLayout) rootView;

    int id;
    // Only rv_games is required. A break here always leaves id as R.id.rv_games, and that name is
    // what the exception reports.
    missingId: {
      id = R.id.rv_games;
      MyRecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      return new PopRankGamelistBinding((LinearLayout) rootView, parentLL, rvGames);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
