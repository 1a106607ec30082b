/*
 * Wraps the ac_browsing_list layout in an object whose final fields hold its required views, so
 * callers reach them without their own findViewById calls. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each view by id, wraps the included empty-list
 * view in ItemCommonListEmptyBinding, and throws if any view is absent. The object keeps no state
 * beyond the references set once in the constructor.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.TitleBar;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;

public final class AcBrowsingListBinding implements ViewBinding {
  /**
   * Same object as the public field main; getRoot is the other way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemCommonListEmptyBinding llEmpty;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final PullLayout pullView;

  @NonNull
  public final MyRecyclerView rcyBrowse2;

  @NonNull
  public final TitleBar titleBar;

  private AcBrowsingListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCommonListEmptyBinding llEmpty, @NonNull LinearLayout main,
      @NonNull PullLayout pullView, @NonNull MyRecyclerView rcyBrowse2,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.main = main;
    this.pullView = pullView;
    this.rcyBrowse2 = rcyBrowse2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBrowsingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBrowsingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, because attaching is done
    // separately below with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_browsing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBrowsingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the exception names the first missing view. For example, if pullView is absent, the
    // message ends with the resource name of R.id.pullView, and rcy_browse2 and title_bar are not
    // checked.
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      ItemCommonListEmptyBinding binding_llEmpty = ItemCommonListEmptyBinding.bind(llEmpty);

      // The root itself is main, and this cast runs before the later lookups, so a root that is
      // not a LinearLayout raises ClassCastException even if other views are also missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pullView;
      PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.rcy_browse2;
      MyRecyclerView rcyBrowse2 = ViewBindings.findChildViewById(rootView, id);
      if (rcyBrowse2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new AcBrowsingListBinding((LinearLayout) rootView, binding_llEmpty, main, pullView,
          rcyBrowse2, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
