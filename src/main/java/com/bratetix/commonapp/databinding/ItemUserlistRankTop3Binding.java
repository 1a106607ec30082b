/*
 * Binds the item_userlist_rank_top3 layout, which repeats one set of eight child views three times
 * under the numbers 1, 2 and 3. Each set holds an AvatarView, a ConstraintLayout, a LinearLayout,
 * a FollowView, a LevelView, a TextView, a RankDesView and an ImageView. Fields and bind both
 * order these by kind rather than by number, so all three avatar views come before all info
 * layouts, and so on. Both inflate overloads pass their root to bind, which builds the holder from
 * all 24 children only when every lookup succeeds and otherwise throws naming the first missing
 * id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.FollowView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.RankDesView;

public final class ItemUserlistRankTop3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each avatarViewN is declared next to the ConstraintLayout field avatarViewNRL, and the index N
   * matches across every group below, so code filling slot 2 should touch only fields ending in 2.
   */
  @NonNull
  public final AvatarView avatarView1;

  @NonNull
  public final ConstraintLayout avatarView1RL;

  @NonNull
  public final AvatarView avatarView2;

  @NonNull
  public final ConstraintLayout avatarView2RL;

  @NonNull
  public final AvatarView avatarView3;

  @NonNull
  public final ConstraintLayout avatarView3RL;

  /**
   * The info, ivStatus, levelView, tvName, tvRankdes and vTopNo groups each hold one view per
   * index 1 to 3, in ascending order.
   */
  @NonNull
  public final LinearLayout info1LL;

  @NonNull
  public final LinearLayout info2LL;

  @NonNull
  public final LinearLayout info3LL;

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
   * Three ImageViews close the field list, one per index.
   */
  @NonNull
  public final ImageView vTopNo1;

  @NonNull
  public final ImageView vTopNo2;

  @NonNull
  public final ImageView vTopNo3;

  /**
   * All 25 arguments are positional and many share a type, such as the three FollowViews or the
   * three LevelViews; swapping two same-typed arguments here or in the call in bind would still
   * compile but wire a field to the wrong slot.
   */
  private ItemUserlistRankTop3Binding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView1, @NonNull ConstraintLayout avatarView1RL,
      @NonNull AvatarView avatarView2, @NonNull ConstraintLayout avatarView2RL,
      @NonNull AvatarView avatarView3, @NonNull ConstraintLayout avatarView3RL,
      @NonNull LinearLayout info1LL, @NonNull LinearLayout info2LL, @NonNull LinearLayout info3LL,
      @NonNull FollowView ivStatus1, @NonNull FollowView ivStatus2, @NonNull FollowView ivStatus3,
      @NonNull LevelView levelView1, @NonNull LevelView levelView2, @NonNull LevelView levelView3,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
      @NonNull RankDesView tvRankdes1, @NonNull RankDesView tvRankdes2,
      @NonNull RankDesView tvRankdes3, @NonNull ImageView vTopNo1, @NonNull ImageView vTopNo2,
      @NonNull ImageView vTopNo3) {
    this.rootView = rootView;
    this.avatarView1 = avatarView1;
    this.avatarView1RL = avatarView1RL;
    this.avatarView2 = avatarView2;
    this.avatarView2RL = avatarView2RL;
    this.avatarView3 = avatarView3;
    this.avatarView3RL = avatarView3RL;
    this.info1LL = info1LL;
    this.info2LL = info2LL;
    this.info3LL = info3LL;
    this.ivStatus1 = ivStatus1;
    this.ivStatus2 = ivStatus2;
    this.ivStatus3 = ivStatus3;
    this.levelView1 = levelView1;
    this.levelView2 = levelView2;
    this.levelView3 = levelView3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvRankdes1 = tvRankdes1;
    this.tvRankdes2 = tvRankdes2;
    this.tvRankdes3 = tvRankdes3;
    this.vTopNo1 = vTopNo1;
    this.vTopNo2 = vTopNo2;
    this.vTopNo3 = vTopNo3;
  }

  /**
   * Returns the RelativeLayout that bind received, typed narrower than the View the interface
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserlistRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserlistRankTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent, which
    // bind requires; the parent, if given, only lends layout params.
    View root = inflater.inflate(R.layout.item_userlist_rank_top3, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlistRankTop3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow the field order, so kind decides before index which id is reported: if
    // levelView2 and tvName1 are both missing, levelView2 is checked first and its name is the one
    // thrown, even though tvName1 has the lower index.
    missingId: {
      id = R.id.avatarView1;
      AvatarView avatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1 == null) {
        break missingId;
      }

      // Each generic lookup casts on assignment; a view with this id that is not a
      // ConstraintLayout throws ClassCastException instead of reaching the break.
      id = R.id.avatarView1RL;
      ConstraintLayout avatarView1RL = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1RL == null) {
        break missingId;
      }

      id = R.id.avatarView2;
      AvatarView avatarView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView2 == null) {
        break missingId;
      }

      id = R.id.avatarView2RL;
      ConstraintLayout avatarView2RL = ViewBindings.findChildViewById(rootView, id);
      if (avatarView2RL == null) {
        break missingId;
      }

      id = R.id.avatarView3;
      AvatarView avatarView3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView3 == null) {
        break missingId;
      }

      id = R.id.avatarView3RL;
      ConstraintLayout avatarView3RL = ViewBindings.findChildViewById(rootView, id);
      if (avatarView3RL == null) {
        break missingId;
      }

      id = R.id.info1LL;
      LinearLayout info1LL = ViewBindings.findChildViewById(rootView, id);
      if (info1LL == null) {
        break missingId;
      }

      id = R.id.info2LL;
      LinearLayout info2LL = ViewBindings.findChildViewById(rootView, id);
      if (info2LL == null) {
        break missingId;
      }

      id = R.id.info3LL;
      LinearLayout info3LL = ViewBindings.findChildViewById(rootView, id);
      if (info3LL == null) {
        break missingId;
      }

      // The status views are typed as FollowView and use underscore ids such as iv_status_1,
      // unlike the camel-case ids above.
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

      // These are the last three lookups; once vTopNo3 is found, every required child is known to
      // be non-null.
      id = R.id.vTopNo1;
      ImageView vTopNo1 = ViewBindings.findChildViewById(rootView, id);
      if (vTopNo1 == null) {
        break missingId;
      }

      id = R.id.vTopNo2;
      ImageView vTopNo2 = ViewBindings.findChildViewById(rootView, id);
      if (vTopNo2 == null) {
        break missingId;
      }

      id = R.id.vTopNo3;
      ImageView vTopNo3 = ViewBindings.findChildViewById(rootView, id);
      if (vTopNo3 == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, index by index within each kind; the
      // root must be a RelativeLayout or this cast throws.
      return new ItemUserlistRankTop3Binding((RelativeLayout) rootView, avatarView1, avatarView1RL,
          avatarView2, avatarView2RL, avatarView3, avatarView3RL, info1LL, info2LL, info3LL,
          ivStatus1, ivStatus2, ivStatus3, levelView1, levelView2, levelView3, tvName1, tvName2,
          tvName3, tvRankdes1, tvRankdes2, tvRankdes3, vTopNo1, vTopNo2, vTopNo3);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message reads as a resource reference rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
