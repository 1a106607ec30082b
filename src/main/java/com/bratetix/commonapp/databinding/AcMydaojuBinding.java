/*
 * Binds the ac_mydaoju layout, whose root is a LinearLayout, to three required children: a
 * TabLayout, a TextView and a ViewPager2. inflate builds the tree and passes it to bind. bind
 * looks each child up by id and throws, naming the first one missing, so callers never see a
 * binding with a null field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bratetix.commonapp.R;

public final class AcMydaojuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvGoShopPage;

  @NonNull
  public final ViewPager2 viewPager;

  private AcMydaojuBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvGoShopPage, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvGoShopPage = tvGoShopPage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMydaojuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMydaojuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; addView attaches it only
    // when the caller asks.
    View root = inflater.inflate(R.layout.ac_mydaoju, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMydaojuBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The three lookups run in declaration order. If tv_go_shop_page is absent, id holds its value
    // when the block is left, and view_pager is never searched.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_go_shop_page;
      TextView tvGoShopPage = ViewBindings.findChildViewById(rootView, id);
      if (tvGoShopPage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to LinearLayout matches the return type of getRoot; a root of another type fails
      // here.
      return new AcMydaojuBinding((LinearLayout) rootView, tabLayout, tvGoShopPage, viewPager);
    }
    // The id left by the break is turned into its resource name, so the exception names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
