/*
 * Holds typed references to the views of the item_jiazulist_grid layout so a grid item can be
 * filled without repeated id lookups. A caller gets an instance from inflate, which builds the
 * layout and delegates to bind, or calls bind on a view it already has. bind resolves every
 * required child by id and either returns a fully populated binding or throws. As a result, no
 * field is null once the constructor runs, and the root and the ten child references stay fixed
 * for the binding's lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.clan.ClanTypeView;

public final class ItemJiazulistGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout coverRL;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout memberLL;

  @NonNull
  public final TextView tvMembernum;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as ClanTypeView. findChildViewById returns whatever type is assigned, so a view of
   * another class under tv_type would throw ClassCastException here rather than the missing-view
   * error.
   */
  @NonNull
  public final ClanTypeView tvType;

  @NonNull
  public final TextView tvZhubonum;

  @NonNull
  public final TextView tvZhuzhang;

  @NonNull
  public final LinearLayout zhuboLL;

  @NonNull
  public final LinearLayout zuzhangLL;

  private ItemJiazulistGridBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout coverRL,
      @NonNull ImageView ivCover, @NonNull LinearLayout memberLL, @NonNull TextView tvMembernum,
      @NonNull TextView tvName, @NonNull ClanTypeView tvType, @NonNull TextView tvZhubonum,
      @NonNull TextView tvZhuzhang, @NonNull LinearLayout zhuboLL, @NonNull LinearLayout zuzhangLL) {
    this.rootView = rootView;
    this.coverRL = coverRL;
    this.ivCover = ivCover;
    this.memberLL = memberLL;
    this.tvMembernum = tvMembernum;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvZhubonum = tvZhubonum;
    this.tvZhuzhang = tvZhuzhang;
    this.zhuboLL = zhuboLL;
    this.zuzhangLL = zuzhangLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiazulistGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiazulistGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attach is left
    // false here. The root is added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_jiazulist_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiazulistGridBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, when the labeled block is exited early, it still holds
    // the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.coverRL;
      RelativeLayout coverRL = ViewBindings.findChildViewById(rootView, id);
      if (coverRL == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.memberLL;
      LinearLayout memberLL = ViewBindings.findChildViewById(rootView, id);
      if (memberLL == null) {
        break missingId;
      }

      id = R.id.tv_membernum;
      TextView tvMembernum = ViewBindings.findChildViewById(rootView, id);
      if (tvMembernum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ClanTypeView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_zhubonum;
      TextView tvZhubonum = ViewBindings.findChildViewById(rootView, id);
      if (tvZhubonum == null) {
        break missingId;
      }

      id = R.id.tv_zhuzhang;
      TextView tvZhuzhang = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuzhang == null) {
        break missingId;
      }

      id = R.id.zhuboLL;
      LinearLayout zhuboLL = ViewBindings.findChildViewById(rootView, id);
      if (zhuboLL == null) {
        break missingId;
      }

      id = R.id.zuzhangLL;
      LinearLayout zuzhangLL = ViewBindings.findChildViewById(rootView, id);
      if (zuzhangLL == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast means bind must receive this
      // layout's LinearLayout root, since any other View type fails with ClassCastException.
      return new ItemJiazulistGridBinding((LinearLayout) rootView, coverRL, ivCover, memberLL,
          tvMembernum, tvName, tvType, tvZhubonum, tvZhuzhang, zhuboLL, zuzhangLL);
    }
    // Example: if tv_name is absent, the checks for coverRL through tv_membernum pass and id is
    // left at R.id.tv_name. The thrown message then ends with that id's full resource name, and
    // the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
