/*
 * Holds typed references to the views of the activity_personal layout, whose root is a
 * ConstraintLayout. Callers get an instance from either inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind on a tree that is already inflated. bind
 * looks up thirty required descendants by ID in a fixed order and hands them, with the root, to
 * the private constructor. If any lookup comes back null, bind throws instead of returning a
 * partly filled object. Every field is final and set at construction, so callers can read the
 * views without null checks.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.main.bottom.MainBottomView_B;
import com.bratetix.commonapp.module.personal.special.FunctionHorView;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuImgView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.textview.MediumBoldTextView;

/**
 * Implements ViewBinding so that code written against that interface can get the root view through
 * getRoot without knowing the concrete layout type.
 */
public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout fansLL;

  @NonNull
  public final LinearLayout focusLL;

  @NonNull
  public final LinearLayout friendLL;

  @NonNull
  public final FunctionHorView functionHorView;

  @NonNull
  public final GuiZuImgView guiZuImg;

  /**
   * Typed as ConstraintLayout here, while ActivityPersonalSingleBinding types its infoRL as a
   * RelativeLayout, so code that handles both bindings cannot share one typed reference to this
   * field.
   */
  @NonNull
  public final ConstraintLayout infoRL;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LevelView levelViewAnchor;

  @NonNull
  public final LinearLayout llHaoma;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final MainBottomView_B mainBottomB;

  @NonNull
  public final NestedScrollView personalScrollview;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFannum;

  @NonNull
  public final TextView tvFavnum;

  @NonNull
  public final TextView tvFriendnum;

  @NonNull
  public final TextView tvHaomapre;

  /**
   * Declared as MediumBoldTextView, as are tvShop1 and tvWallet1, while the other text fields are
   * plain TextView. bind assigns its lookup result straight into this type, so the layout must
   * place that class under this ID or the assignment fails with ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final MediumBoldTextView tvShop1;

  @NonNull
  public final TextView tvShop2;

  @NonNull
  public final MediumBoldTextView tvWallet1;

  @NonNull
  public final TextView tvWallet2;

  @NonNull
  public final View vShopBg;

  @NonNull
  public final View vWalletBg;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null. The argument order must match the order in which bind passes them: several
   * parameters share a type, such as the four LinearLayouts and the plain TextViews, so a swap
   * would still compile but would store the wrong view in a field.
   */
  private ActivityPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull LinearLayout fansLL, @NonNull LinearLayout focusLL,
      @NonNull LinearLayout friendLL, @NonNull FunctionHorView functionHorView,
      @NonNull GuiZuImgView guiZuImg, @NonNull ConstraintLayout infoRL, @NonNull ImageView ivEdit,
      @NonNull GenderView ivGender, @NonNull ImageView ivTopBg, @NonNull LevelView levelView,
      @NonNull LevelView levelViewAnchor, @NonNull LinearLayout llHaoma, @NonNull LinearLayout llNum,
      @NonNull MainBottomView_B mainBottomB, @NonNull NestedScrollView personalScrollview,
      @NonNull MyRecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvFannum, @NonNull TextView tvFavnum, @NonNull TextView tvFriendnum,
      @NonNull TextView tvHaomapre, @NonNull MediumBoldTextView tvName, @NonNull TextView tvNumber,
      @NonNull MediumBoldTextView tvShop1, @NonNull TextView tvShop2,
      @NonNull MediumBoldTextView tvWallet1, @NonNull TextView tvWallet2, @NonNull View vShopBg,
      @NonNull View vWalletBg) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.fansLL = fansLL;
    this.focusLL = focusLL;
    this.friendLL = friendLL;
    this.functionHorView = functionHorView;
    this.guiZuImg = guiZuImg;
    this.infoRL = infoRL;
    this.ivEdit = ivEdit;
    this.ivGender = ivGender;
    this.ivTopBg = ivTopBg;
    this.levelView = levelView;
    this.levelViewAnchor = levelViewAnchor;
    this.llHaoma = llHaoma;
    this.llNum = llNum;
    this.mainBottomB = mainBottomB;
    this.personalScrollview = personalScrollview;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFannum = tvFannum;
    this.tvFavnum = tvFavnum;
    this.tvFriendnum = tvFriendnum;
    this.tvHaomapre = tvHaomapre;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvShop1 = tvShop1;
    this.tvShop2 = tvShop2;
    this.tvWallet1 = tvWallet1;
    this.tvWallet2 = tvWallet2;
    this.vShopBg = vShopBg;
    this.vWalletBg = vWalletBg;
  }

  /**
   * Returns the exact view that bind received, cast to ConstraintLayout, which is the top of the
   * inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and gets no layout params derived
   * from a parent; the caller must place the root itself.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so that inflate
    // returns the layout's own root and not the parent. A non-null parent is still passed so that
    // the root receives layout params built for that parent's type.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    // Attaching happens here by hand after inflation. A caller that passes true must also pass a
    // non-null parent, because parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's IDs, such as a root produced by the inflate
   * overloads. Each ID is searched under rootView and the result is assigned to its declared type:
   * a view of another class under an ID throws ClassCastException, and an absent one leads to the
   * exception at the end. The root itself must be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump past the return with break. id is declared
    // outside the block, so after the jump it still holds the ID that was not found. Lookups run
    // in the listed order, so when several views are absent only the first is reported; for
    // example, avatarView is named ahead of fansLL.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.fansLL;
      LinearLayout fansLL = ViewBindings.findChildViewById(rootView, id);
      if (fansLL == null) {
        break missingId;
      }

      id = R.id.focusLL;
      LinearLayout focusLL = ViewBindings.findChildViewById(rootView, id);
      if (focusLL == null) {
        break missingId;
      }

      id = R.id.friendLL;
      LinearLayout friendLL = ViewBindings.findChildViewById(rootView, id);
      if (friendLL == null) {
        break missingId;
      }

      id = R.id.functionHorView;
      FunctionHorView functionHorView = ViewBindings.findChildViewById(rootView, id);
      if (functionHorView == null) {
        break missingId;
      }

      id = R.id.guiZuImg;
      GuiZuImgView guiZuImg = ViewBindings.findChildViewById(rootView, id);
      if (guiZuImg == null) {
        break missingId;
      }

      id = R.id.infoRL;
      ConstraintLayout infoRL = ViewBindings.findChildViewById(rootView, id);
      if (infoRL == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.levelViewAnchor;
      LevelView levelViewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (levelViewAnchor == null) {
        break missingId;
      }

      id = R.id.llHaoma;
      LinearLayout llHaoma = ViewBindings.findChildViewById(rootView, id);
      if (llHaoma == null) {
        break missingId;
      }

      id = R.id.llNum;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.mainBottom_B;
      MainBottomView_B mainBottomB = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomB == null) {
        break missingId;
      }

      id = R.id.personal_scrollview;
      NestedScrollView personalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (personalScrollview == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_fannum;
      TextView tvFannum = ViewBindings.findChildViewById(rootView, id);
      if (tvFannum == null) {
        break missingId;
      }

      id = R.id.tv_favnum;
      TextView tvFavnum = ViewBindings.findChildViewById(rootView, id);
      if (tvFavnum == null) {
        break missingId;
      }

      id = R.id.tv_friendnum;
      TextView tvFriendnum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendnum == null) {
        break missingId;
      }

      id = R.id.tv_haomapre;
      TextView tvHaomapre = ViewBindings.findChildViewById(rootView, id);
      if (tvHaomapre == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvShop1;
      MediumBoldTextView tvShop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShop1 == null) {
        break missingId;
      }

      id = R.id.tvShop2;
      TextView tvShop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShop2 == null) {
        break missingId;
      }

      id = R.id.tvWallet1;
      MediumBoldTextView tvWallet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet1 == null) {
        break missingId;
      }

      id = R.id.tvWallet2;
      TextView tvWallet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet2 == null) {
        break missingId;
      }

      id = R.id.vShopBg;
      View vShopBg = ViewBindings.findChildViewById(rootView, id);
      if (vShopBg == null) {
        break missingId;
      }

      id = R.id.vWalletBg;
      View vWalletBg = ViewBindings.findChildViewById(rootView, id);
      if (vWalletBg == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view; the cast assumes the given root is a
      // ConstraintLayout.
      return new ActivityPersonalBinding((ConstraintLayout) rootView, avatarView, fansLL, focusLL,
          friendLL, functionHorView, guiZuImg, infoRL, ivEdit, ivGender, ivTopBg, levelView,
          levelViewAnchor, llHaoma, llNum, mainBottomB, personalScrollview, rvList,
          swipeRefreshLayout, tvFannum, tvFavnum, tvFriendnum, tvHaomapre, tvName, tvNumber,
          tvShop1, tvShop2, tvWallet1, tvWallet2, vShopBg, vWalletBg);
    }
    // Turns the integer left in id into its full resource name, in package:type/entry form, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view with an exception instead of returning null, so every path that
    // returns keeps the NonNull promise of bind and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
