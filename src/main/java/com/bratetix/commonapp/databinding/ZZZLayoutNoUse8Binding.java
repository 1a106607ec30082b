/*
 * Binds the RelativeLayout root and seven child views of layout z_z_z_layout_no_use_8 to final
 * fields. inflate builds the tree from the resource and passes its root to bind. bind resolves
 * each id in order and either constructs the binding with all views present or throws a
 * NullPointerException naming the first missing id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ZZZLayoutNoUse8Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View homeSearch;

  @NonNull
  public final ImageView ivGh;

  @NonNull
  public final ImageView ivPkYuyanjia;

  /**
   * Bound as plain View, so only View methods are available without a cast. homeSearch, quanziGv,
   * underLine and vSkipNow are bound the same way.
   */
  @NonNull
  public final View ivPlus;

  @NonNull
  public final View quanziGv;

  @NonNull
  public final View underLine;

  @NonNull
  public final View vSkipNow;

  private ZZZLayoutNoUse8Binding(@NonNull RelativeLayout rootView, @NonNull View homeSearch,
      @NonNull ImageView ivGh, @NonNull ImageView ivPkYuyanjia, @NonNull View ivPlus,
      @NonNull View quanziGv, @NonNull View underLine, @NonNull View vSkipNow) {
    this.rootView = rootView;
    this.homeSearch = homeSearch;
    this.ivGh = ivGh;
    this.ivPkYuyanjia = ivPkYuyanjia;
    this.ivPlus = ivPlus;
    this.quanziGv = quanziGv;
    this.underLine = underLine;
    this.vSkipNow = vSkipNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZZZLayoutNoUse8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZZZLayoutNoUse8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is this layout's root, not parent. Here
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.z_z_z_layout_no_use_8, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZZZLayoutNoUse8Binding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted lookup, so a break leaves it pointing at the missing view for
    // the message below.
    missingId: {
      id = R.id.home_search;
      View homeSearch = ViewBindings.findChildViewById(rootView, id);
      if (homeSearch == null) {
        break missingId;
      }

      id = R.id.iv_gh;
      ImageView ivGh = ViewBindings.findChildViewById(rootView, id);
      if (ivGh == null) {
        break missingId;
      }

      id = R.id.iv_pk_yuyanjia;
      ImageView ivPkYuyanjia = ViewBindings.findChildViewById(rootView, id);
      if (ivPkYuyanjia == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      View ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.quanzi_gv;
      View quanziGv = ViewBindings.findChildViewById(rootView, id);
      if (quanziGv == null) {
        break missingId;
      }

      id = R.id.under_line;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      id = R.id.v_skip_now;
      View vSkipNow = ViewBindings.findChildViewById(rootView, id);
      if (vSkipNow == null) {
        break missingId;
      }

      // Casting rootView requires the bound view to be a RelativeLayout. Otherwise
      // ClassCastException is thrown even though all children were found.
      return new ZZZLayoutNoUse8Binding((RelativeLayout) rootView, homeSearch, ivGh, ivPkYuyanjia,
          ivPlus, quanziGv, underLine, vSkipNow);
    }
    // For example, if home_search resolves but iv_gh does not, the message ends with the resource
    // name for iv_gh in package:id/iv_gh form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
