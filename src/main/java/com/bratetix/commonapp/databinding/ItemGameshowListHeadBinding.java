/*
 * Binds the item_gameshow_list_head layout: a RelativeLayout root with a LinearLayout container
 * and a title TextView. inflate creates the tree and passes its root to bind, which requires both
 * children and throws, naming the first one that is absent.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemGameshowListHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gameshowHeadLL;

  @NonNull
  public final TextView tvGameshowTitle;

  private ItemGameshowListHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout gameshowHeadLL, @NonNull TextView tvGameshowTitle) {
    this.rootView = rootView;
    this.gameshowHeadLL = gameshowHeadLL;
    this.tvGameshowTitle = tvGameshowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameshowListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, and the caller must
    // add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameshowListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A true attachToRoot would make inflate return the parent
    // instead of this layout's root, so attaching is done by the separate addView below.
    View root = inflater.inflate(R.layout.item_gameshow_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameshowListHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.gameshowHeadLL;
      LinearLayout gameshowHeadLL = ViewBindings.findChildViewById(rootView, id);
      if (gameshowHeadLL == null) {
        break missingId;
      }

      id = R.id.tv_gameshow_title;
      TextView tvGameshowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameshowTitle == null) {
        break missingId;
      }

      return new ItemGameshowListHeadBinding((RelativeLayout) rootView, gameshowHeadLL,
          tvGameshowTitle);
    }
    // Reached only from a break, so id names the child that was not found. For example, it is
    // R.id.tv_gameshow_title when gameshowHeadLL exists but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
