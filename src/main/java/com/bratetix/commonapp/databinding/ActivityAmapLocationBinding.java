/*
 * Binds the activity_amap_location layout, which combines a MapView, two MyRecyclerView lists, an
 * AutoCompleteTextView and a nested ItemCommonListEmptyBinding, to typed fields. inflate builds
 * the view tree and passes its root to bind. bind looks up thirteen required children in a fixed
 * order and hands them to the private constructor along with the root cast to LinearLayout. The
 * ll_empty_show view is not stored directly: bind wraps it with ItemCommonListEmptyBinding.bind,
 * so that field is a binding rather than a view. The first missing ID ends the lookup and produces
 * a NullPointerException naming it.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class ActivityAmapLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AutoCompleteTextView keyWord;

  @NonNull
  public final RelativeLayout leftRL;

  /**
   * Holds the result of ItemCommonListEmptyBinding.bind applied to the ll_empty_show view, not
   * that view itself.
   */
  @NonNull
  public final ItemCommonListEmptyBinding llEmptyShow;

  /**
   * Only a reference is kept. This binding calls no MapView method, including any lifecycle
   * method, so whatever owns the binding is responsible for those calls.
   */
  @NonNull
  public final MapView mvCurrentLocation;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final RelativeLayout rlLocationTop;

  @NonNull
  public final MyRecyclerView rvListLocationPoi;

  @NonNull
  public final MyRecyclerView rvListLocationToGetNear;

  @NonNull
  public final TextView tvGoSearchPage;

  @NonNull
  public final ImageView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the nested binding that bind built for llEmptyShow; every other argument is a view
   * that bind has already found.
   */
  private ActivityAmapLocationBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivBack, @NonNull AutoCompleteTextView keyWord,
      @NonNull RelativeLayout leftRL, @NonNull ItemCommonListEmptyBinding llEmptyShow,
      @NonNull MapView mvCurrentLocation, @NonNull RelativeLayout rightRL,
      @NonNull RelativeLayout rlLocationTop, @NonNull MyRecyclerView rvListLocationPoi,
      @NonNull MyRecyclerView rvListLocationToGetNear, @NonNull TextView tvGoSearchPage,
      @NonNull ImageView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.keyWord = keyWord;
    this.leftRL = leftRL;
    this.llEmptyShow = llEmptyShow;
    this.mvCurrentLocation = mvCurrentLocation;
    this.rightRL = rightRL;
    this.rlLocationTop = rlLocationTop;
    this.rvListLocationPoi = rvListLocationPoi;
    this.rvListLocationToGetNear = rvListLocationToGetNear;
    this.tvGoSearchPage = tvGoSearchPage;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false so the result is this layout's root and not the
   * parent, then attaches by hand. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityAmapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_amap_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. Example: a layout missing both
   * mv_current_location and tv_title fails at mv_current_location, the sixth lookup, and tv_title
   * is never checked.
   */
  @NonNull
  public static ActivityAmapLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.keyWord;
      AutoCompleteTextView keyWord = ViewBindings.findChildViewById(rootView, id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.ll_empty_show;
      // Looked up as a plain View because only its ID is checked here; its contents are bound on
      // the next step.
      View llEmptyShow = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyShow == null) {
        break missingId;
      }
      // Runs only after ll_empty_show is found, so the nested bind never receives null. If it
      // throws, the lookups after it never run.
      ItemCommonListEmptyBinding binding_llEmptyShow = ItemCommonListEmptyBinding.bind(llEmptyShow);

      id = R.id.mv_current_location;
      MapView mvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (mvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rl_location_top;
      RelativeLayout rlLocationTop = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationTop == null) {
        break missingId;
      }

      id = R.id.rv_list_location_poi;
      MyRecyclerView rvListLocationPoi = ViewBindings.findChildViewById(rootView, id);
      if (rvListLocationPoi == null) {
        break missingId;
      }

      id = R.id.rv_list_location_to_get_near;
      MyRecyclerView rvListLocationToGetNear = ViewBindings.findChildViewById(rootView, id);
      if (rvListLocationToGetNear == null) {
        break missingId;
      }

      id = R.id.tv_go_search_page;
      TextView tvGoSearchPage = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSearchPage == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ImageView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The twelve found views and the nested binding reach the constructor only after every check
      // passed. The root cast throws ClassCastException if the top view is not a LinearLayout.
      return new ActivityAmapLocationBinding((LinearLayout) rootView, btnConfirm, ivBack, keyWord,
          leftRL, binding_llEmptyShow, mvCurrentLocation, rightRL, rlLocationTop, rvListLocationPoi,
          rvListLocationToGetNear, tvGoSearchPage, tvSave, tvTitle);
    }
    // Reached only through a break, with id holding the first missing view's ID, which becomes its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
