/*
 * Gives typed access to the views of the fragment_my_avatarlist layout, whose root must be a
 * NestedScrollView. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up sixteen child views by id and passes them, with the root, to the private constructor;
 * code that already has an inflated tree can call bind directly. All fields are final and set
 * once, so a binding always reflects the one view tree it was built from.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

/**
 * Instances come only from bind, since the constructor is private, so a failed lookup throws
 * instead of producing a partly filled binding.
 */
public final class FragmentMyAvatarlistBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AvatarView avatarReview;

  @NonNull
  public final AvatarView avatarUsed;

  @NonNull
  public final LinearLayout llAvatarReview;

  @NonNull
  public final LinearLayout llAvatarUsed;

  @NonNull
  public final PullLayout pullView;

  /**
   * Here rl_parent is a LinearLayout found below the root, unlike the sibling bindings, where
   * rlParent is the root itself.
   */
  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final MyRecyclerView rvHorselist;

  @NonNull
  public final MyRecyclerView rvHorselist2;

  @NonNull
  public final TextView tvAvatarCharge;

  @NonNull
  public final TextView tvAvatarLoad;

  @NonNull
  public final TextView tvAvatarName;

  @NonNull
  public final TextView tvAvatarReFee;

  @NonNull
  public final TextView tvAvatarUnload;

  @NonNull
  public final TextView tvNoAvatar;

  @NonNull
  public final TextView tvReviewName;

  @NonNull
  public final TextView tvUsedInvalidate;

  /**
   * Receives views that bind has already checked for null, and only stores them.
   */
  private FragmentMyAvatarlistBinding(@NonNull NestedScrollView rootView,
      @NonNull AvatarView avatarReview, @NonNull AvatarView avatarUsed,
      @NonNull LinearLayout llAvatarReview, @NonNull LinearLayout llAvatarUsed,
      @NonNull PullLayout pullView, @NonNull LinearLayout rlParent,
      @NonNull MyRecyclerView rvHorselist, @NonNull MyRecyclerView rvHorselist2,
      @NonNull TextView tvAvatarCharge, @NonNull TextView tvAvatarLoad,
      @NonNull TextView tvAvatarName, @NonNull TextView tvAvatarReFee,
      @NonNull TextView tvAvatarUnload, @NonNull TextView tvNoAvatar,
      @NonNull TextView tvReviewName, @NonNull TextView tvUsedInvalidate) {
    this.rootView = rootView;
    this.avatarReview = avatarReview;
    this.avatarUsed = avatarUsed;
    this.llAvatarReview = llAvatarReview;
    this.llAvatarUsed = llAvatarUsed;
    this.pullView = pullView;
    this.rlParent = rlParent;
    this.rvHorselist = rvHorselist;
    this.rvHorselist2 = rvHorselist2;
    this.tvAvatarCharge = tvAvatarCharge;
    this.tvAvatarLoad = tvAvatarLoad;
    this.tvAvatarName = tvAvatarName;
    this.tvAvatarReFee = tvAvatarReFee;
    this.tvAvatarUnload = tvAvatarUnload;
    this.tvNoAvatar = tvNoAvatar;
    this.tvReviewName = tvReviewName;
    this.tvUsedInvalidate = tvUsedInvalidate;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against any container and nothing is
   * attached.
   */
  @NonNull
  public static FragmentMyAvatarlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAvatarlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // but still return the inflated root rather than parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_my_avatarlist, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAvatarlistBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw, with
    // id still holding the id that was just tried.
    missingId: {
      id = R.id.avatar_review;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when no view has the id.
      AvatarView avatarReview = ViewBindings.findChildViewById(rootView, id);
      if (avatarReview == null) {
        break missingId;
      }

      id = R.id.avatar_used;
      AvatarView avatarUsed = ViewBindings.findChildViewById(rootView, id);
      if (avatarUsed == null) {
        break missingId;
      }

      id = R.id.ll_avatar_review;
      LinearLayout llAvatarReview = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarReview == null) {
        break missingId;
      }

      id = R.id.ll_avatar_used;
      LinearLayout llAvatarUsed = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarUsed == null) {
        break missingId;
      }

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      LinearLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.rv_horselist;
      MyRecyclerView rvHorselist = ViewBindings.findChildViewById(rootView, id);
      if (rvHorselist == null) {
        break missingId;
      }

      id = R.id.rv_horselist2;
      MyRecyclerView rvHorselist2 = ViewBindings.findChildViewById(rootView, id);
      if (rvHorselist2 == null) {
        break missingId;
      }

      id = R.id.tv_avatar_charge;
      TextView tvAvatarCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarCharge == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If both tv_avatar_load and tv_no_avatar were absent, bind
      // breaks at tv_avatar_load, and only that name appears in the message.
      id = R.id.tv_avatar_load;
      TextView tvAvatarLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarLoad == null) {
        break missingId;
      }

      id = R.id.tv_avatar_name;
      TextView tvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
        break missingId;
      }

      id = R.id.tv_avatar_re_fee;
      TextView tvAvatarReFee = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarReFee == null) {
        break missingId;
      }

      id = R.id.tv_avatar_unload;
      TextView tvAvatarUnload = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarUnload == null) {
        break missingId;
      }

      id = R.id.tv_no_avatar;
      TextView tvNoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvatar == null) {
        break missingId;
      }

      id = R.id.tv_review_name;
      TextView tvReviewName = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewName == null) {
        break missingId;
      }

      id = R.id.tv_used_invalidate;
      TextView tvUsedInvalidate = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedInvalidate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type fails here
      // with a ClassCastException, after every lookup has passed.
      return new FragmentMyAvatarlistBinding((NestedScrollView) rootView, avatarReview, avatarUsed,
          llAvatarReview, llAvatarUsed, pullView, rlParent, rvHorselist, rvHorselist2,
          tvAvatarCharge, tvAvatarLoad, tvAvatarName, tvAvatarReFee, tvAvatarUnload, tvNoAvatar,
          tvReviewName, tvUsedInvalidate);
    }
    // Turns the numeric id into its full package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
