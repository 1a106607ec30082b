/*
 * Binds the fragment_avatar_list layout, whose ConstraintLayout root is also exposed as rlParent.
 * Below the root, bind finds an AvatarView, a ConstraintLayout previewCL, a PullLayout and a
 * MyRecyclerView by ID. inflate builds the tree and delegates to bind. The binding is returned
 * only when all four lookups succeed; otherwise bind throws, naming the first missing ID.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class FragmentAvatarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout previewCL;

  @NonNull
  public final PullLayout pullView;

  /**
   * Same object as the root view, so layout changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout rlParent;

  @NonNull
  public final MyRecyclerView rvList;

  private FragmentAvatarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ConstraintLayout previewCL,
      @NonNull PullLayout pullView, @NonNull ConstraintLayout rlParent,
      @NonNull MyRecyclerView rvList) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.previewCL = previewCL;
    this.pullView = pullView;
    this.rlParent = rlParent;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent requires a non-null parent for the addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as avatarView, previewCL, pullView, rv_list. For example, a tree with avatarView
    // but no previewCL breaks with id equal to R.id.previewCL.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.previewCL;
      ConstraintLayout previewCL = ViewBindings.findChildViewById(rootView, id);
      if (previewCL == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      // The root is itself this layout, and findChildViewById searches only the root's
      // descendants, so it is cast rather than searched. id is left unchanged because this step
      // cannot fail by missing ID.
      ConstraintLayout rlParent = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Every found child is non-null at this point. The root cast is unchecked, so a root that is
      // not a ConstraintLayout throws ClassCastException, here or at the earlier cast.
      return new FragmentAvatarListBinding((ConstraintLayout) rootView, avatarView, previewCL,
          pullView, rlParent, rvList);
    }
    // Reached only when a lookup failed, with id still set to that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
