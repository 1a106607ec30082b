/*
 * Holds typed references to the views of the old_it_userlist_rank_top3 layout. Either inflate
 * overload creates that layout and passes its root to bind; bind can also be called on a root
 * inflated elsewhere. bind looks for eighteen children: three each of avatar, follow, level, name
 * and rank-description views, plus three LinearLayout containers. It returns a binding only when
 * all eighteen exist. Otherwise it throws a NullPointerException naming the first missing id, so
 * every field of a returned binding refers to a real view.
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
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.RankDesView;

public final class OldItUserlistRankTop3Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned as-is by getRoot; it is the view to
   * attach when the caller handles attaching.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView1;

  @NonNull
  public final AvatarView avatarView2;

  @NonNull
  public final AvatarView avatarView3;

  @NonNull
  public final FollowView ivStatus1;

  @NonNull
  public final FollowView ivStatus2;

  @NonNull
  public final FollowView ivStatus3;

  @NonNull
  public final LevelView levelView1;

  @NonNull
  public final LevelView levelView2;

  @NonNull
  public final LevelView levelView3;

  /**
   * Three LinearLayout containers numbered like the other view sets; they are looked up after the
   * level views and before the names, which matters for which id a failure reports.
   */
  @NonNull
  public final LinearLayout llRankTop1;

  @NonNull
  public final LinearLayout llRankTop2;

  @NonNull
  public final LinearLayout llRankTop3;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final RankDesView tvRankdes1;

  @NonNull
  public final RankDesView tvRankdes2;

  @NonNull
  public final RankDesView tvRankdes3;

  /**
   * Private and without checks; bind calls it only after every lookup has returned a non-null
   * view.
   */
  private OldItUserlistRankTop3Binding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView1, @NonNull AvatarView avatarView2,
      @NonNull AvatarView avatarView3, @NonNull FollowView ivStatus1, @NonNull FollowView ivStatus2,
      @NonNull FollowView ivStatus3, @NonNull LevelView levelView1, @NonNull LevelView levelView2,
      @NonNull LevelView levelView3, @NonNull LinearLayout llRankTop1,
      @NonNull LinearLayout llRankTop2, @NonNull LinearLayout llRankTop3,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
      @NonNull RankDesView tvRankdes1, @NonNull RankDesView tvRankdes2,
      @NonNull RankDesView tvRankdes3) {
    this.rootView = rootView;
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.avatarView3 = avatarView3;
    this.ivStatus1 = ivStatus1;
    this.ivStatus2 = ivStatus2;
    this.ivStatus3 = ivStatus3;
    this.levelView1 = levelView1;
    this.levelView2 = levelView2;
    this.levelView3 = levelView3;
    this.llRankTop1 = llRankTop1;
    this.llRankTop2 = llRankTop2;
    this.llRankTop3 = llRankTop3;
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
  public static OldItUserlistRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against one and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldItUserlistRankTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root; the inflater never
    // attaches, and the explicit addView below does it when asked.
    View root = inflater.inflate(R.layout.old_it_userlist_rank_top3, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException,
    // before any view lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldItUserlistRankTop3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Order is avatars, follow views, level views, the ll_rank_top containers, names, then rank
      // descriptions. If ll_rank_top2 is absent, the first ten lookups succeed, the eleventh
      // leaves the block with id equal to R.id.ll_rank_top2, and the name and rank-description
      // views are never searched.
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

      id = R.id.levelView1;
      LevelView levelView1 = ViewBindings.findChildViewById(rootView, id);
      if (levelView1 == null) {
        break missingId;
      }

      id = R.id.levelView2;
      LevelView levelView2 = ViewBindings.findChildViewById(rootView, id);
      if (levelView2 == null) {
        break missingId;
      }

      id = R.id.levelView3;
      LevelView levelView3 = ViewBindings.findChildViewById(rootView, id);
      if (levelView3 == null) {
        break missingId;
      }

      id = R.id.ll_rank_top1;
      LinearLayout llRankTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llRankTop1 == null) {
        break missingId;
      }

      id = R.id.ll_rank_top2;
      LinearLayout llRankTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llRankTop2 == null) {
        break missingId;
      }

      id = R.id.ll_rank_top3;
      LinearLayout llRankTop3 = ViewBindings.findChildViewById(rootView, id);
      if (llRankTop3 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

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

      // All eighteen views were found here; the cast throws ClassCastException if bind was given a
      // root that is not a LinearLayout.
      return new OldItUserlistRankTop3Binding((LinearLayout) rootView, avatarView1, avatarView2,
          avatarView3, ivStatus1, ivStatus2, ivStatus3, levelView1, levelView2, levelView3,
          llRankTop1, llRankTop2, llRankTop3, tvName1, tvName2, tvName3, tvRankdes1, tvRankdes2,
          tvRankdes3);
    }
    // Converts the id left by the failed lookup into its resource name, so the exception message
    // points at the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
