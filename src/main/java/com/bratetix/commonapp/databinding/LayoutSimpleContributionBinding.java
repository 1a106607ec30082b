/*
 * Binds the layout_simple_contribution layout, a LinearLayout root with three AvatarView children
 * and one TextView. inflate passes the new root to bind. bind resolves avatarView1, avatarView2,
 * avatarView3 and tv_txt in that order and builds the binding only when all four are found.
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
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class LayoutSimpleContributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three avatar fields are numbered like their IDs, avatarView1 to avatarView3, which are
   * spelled exactly like the fields.
   */
  @NonNull
  public final AvatarView avatarView1;

  @NonNull
  public final AvatarView avatarView2;

  @NonNull
  public final AvatarView avatarView3;

  @NonNull
  public final TextView tvTxt;

  private LayoutSimpleContributionBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView1, @NonNull AvatarView avatarView2,
      @NonNull AvatarView avatarView3, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.avatarView3 = avatarView3;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachToRoot is false, so the
    // inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.layout_simple_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleContributionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each step records its ID before searching. If avatarView2 and tv_txt are both absent, the
      // block stops at avatarView2 and that name goes into the message.
      id = R.id.avatarView1;
      AvatarView avatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1 == null) {
        break missingId;
      }

      id = R.id.avatarView2;
      AvatarView avatarView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView2 == null) {
        break missingId;
      }

      id = R.id.avatarView3;
      AvatarView avatarView3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView3 == null) {
        break missingId;
      }

      id = R.id.tv_txt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      return new LayoutSimpleContributionBinding((LinearLayout) rootView, avatarView1, avatarView2,
          avatarView3, tvTxt);
    }
    // Reached only through a break; id holds the last ID tried, which is the one that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
