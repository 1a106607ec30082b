/*
 * Binds the it_userlist_rank_top3 layout, a LinearLayout root holding three numbered sets of
 * views: an AvatarView, a live ImageView, a FollowView, a DynamicDiagonalGoldTextView name, a
 * RankDesView and a FrameLayout container for each set. Both inflate overloads end in bind. bind
 * looks up eighteen children by ID in a fixed order, takes the root itself as one more field, and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.DynamicDiagonalGoldTextView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.RankDesView;

public final class ItUserlistRankTop3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView1;

  @NonNull
  public final AvatarView avatarView2;

  @NonNull
  public final AvatarView avatarView3;

  @NonNull
  public final ImageView ivLive1;

  @NonNull
  public final ImageView ivLive2;

  @NonNull
  public final ImageView ivLive3;

  @NonNull
  public final FollowView ivStatus1;

  @NonNull
  public final FollowView ivStatus2;

  @NonNull
  public final FollowView ivStatus3;

  @NonNull
  public final FrameLayout llRankTop1;

  @NonNull
  public final FrameLayout llRankTop2;

  /**
   * Unlike the other two containers, this field is the root LinearLayout itself rather than a
   * child; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llRankTop3;

  /**
   * The FrameLayout child found under the ID ll_rank_top3, the third container alongside
   * llRankTop1 and llRankTop2.
   */
  @NonNull
  public final FrameLayout llRankTop31;

  @NonNull
  public final DynamicDiagonalGoldTextView tvName1;

  @NonNull
  public final DynamicDiagonalGoldTextView tvName2;

  @NonNull
  public final DynamicDiagonalGoldTextView tvName3;

  @NonNull
  public final RankDesView tvRankdes1;

  @NonNull
  public final RankDesView tvRankdes2;

  @NonNull
  public final RankDesView tvRankdes3;

  private ItUserlistRankTop3Binding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView1,
      @NonNull AvatarView avatarView2, @NonNull AvatarView avatarView3, @NonNull ImageView ivLive1,
      @NonNull ImageView ivLive2, @NonNull ImageView ivLive3, @NonNull FollowView ivStatus1,
      @NonNull FollowView ivStatus2, @NonNull FollowView ivStatus3,
      @NonNull FrameLayout llRankTop1, @NonNull FrameLayout llRankTop2,
      @NonNull LinearLayout llRankTop3, @NonNull FrameLayout llRankTop31,
      @NonNull DynamicDiagonalGoldTextView tvName1, @NonNull DynamicDiagonalGoldTextView tvName2,
      @NonNull DynamicDiagonalGoldTextView tvName3, @NonNull RankDesView tvRankdes1,
      @NonNull RankDesView tvRankdes2, @NonNull RankDesView tvRankdes3) {
    this.rootView = rootView;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.avatarView3 = avatarView3;
    this.ivLive1 = ivLive1;
    this.ivLive2 = ivLive2;
    this.ivLive3 = ivLive3;
    this.ivStatus1 = ivStatus1;
    this.ivStatus2 = ivStatus2;
    this.ivStatus3 = ivStatus3;
    this.llRankTop1 = llRankTop1;
    this.llRankTop2 = llRankTop2;
    this.llRankTop3 = llRankTop3;
    this.llRankTop31 = llRankTop31;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvRankdes1 = tvRankdes1;
    this.tvRankdes2 = tvRankdes2;
    this.tvRankdes3 = tvRankdes3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItUserlistRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItUserlistRankTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by addView when attachToParent is true,
    // which needs a non-null parent; parent still provides layout parameters during inflation.
    View root = inflater.inflate(R.layout.it_userlist_rank_top3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItUserlistRankTop3Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // id is set before every lookup, so a break leaves it on the absent view's ID. For example, if
    // only iv_status_2 is absent, the seven lookups before it succeed, id holds iv_status_2, and
    // nothing after it is searched.
    missingId: {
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

      // The live images for all three sets are checked before any FollowView, so a layout lacking
      // both iv_live_3 and iv_status_1 reports iv_live_3.
      id = R.id.iv_live_1;
      ImageView ivLive1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLive1 == null) {
        break missingId;
      }

      id = R.id.iv_live_2;
      ImageView ivLive2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLive2 == null) {
        break missingId;
      }

      id = R.id.iv_live_3;
      ImageView ivLive3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLive3 == null) {
        break missingId;
      }

      id = R.id.iv_status_1;
      FollowView ivStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus1 == null) {
        break missingId;
      }

      id = R.id.iv_status_2;
      FollowView ivStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus2 == null) {
        break missingId;
      }

      id = R.id.iv_status_3;
      FollowView ivStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus3 == null) {
        break missingId;
      }

      // Only the first two containers are looked up here; the third is split between the root and
      // the ll_rank_top3 child below.
      id = R.id.ll_rank_top1;
      FrameLayout llRankTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llRankTop1 == null) {
        break missingId;
      }

      id = R.id.ll_rank_top2;
      FrameLayout llRankTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llRankTop2 == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup, so this step cannot break out; id still holds
      // ll_rank_top2 but is overwritten before the next check.
      LinearLayout llRankTop3 = (LinearLayout) rootView;

      // This lookup expects a FrameLayout carrying ll_rank_top3 below the root; a view of another
      // type with that ID fails with ClassCastException at the assignment.
      id = R.id.ll_rank_top3;
      FrameLayout llRankTop31 = ViewBindings.findChildViewById(rootView, id);
      if (llRankTop31 == null) {
        break missingId;
      }

      // The three name views are DynamicDiagonalGoldTextView instances; any other view type under
      // these IDs fails the implicit cast at assignment.
      id = R.id.tv_name1;
      DynamicDiagonalGoldTextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      DynamicDiagonalGoldTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      DynamicDiagonalGoldTextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      // The rank descriptions are checked last, so their IDs are reported only when every earlier
      // view was found.
      id = R.id.tv_rankdes1;
      RankDesView tvRankdes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankdes1 == null) {
        break missingId;
      }

      id = R.id.tv_rankdes2;
      RankDesView tvRankdes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankdes2 == null) {
        break missingId;
      }

      id = R.id.tv_rankdes3;
      RankDesView tvRankdes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankdes3 == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as llRankTop3, so both
      // fields hold the same LinearLayout.
      return new ItUserlistRankTop3Binding((LinearLayout) rootView, avatarView1, avatarView2,
          avatarView3, ivLive1, ivLive2, ivLive3, ivStatus1, ivStatus2, ivStatus3, llRankTop1,
          llRankTop2, llRankTop3, llRankTop31, tvName1, tvName2, tvName3, tvRankdes1, tvRankdes2,
          tvRankdes3);
    }
    // Reached only after a break; the message carries the full resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
