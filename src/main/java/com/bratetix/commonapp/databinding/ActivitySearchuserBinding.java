/*
 * Binds the views of the activity_searchuser layout to typed fields for callers that read and
 * change them directly. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up seventeen required views in alphabetical order of their id names and stops at the first
 * one absent with a NullPointerException naming it. When all are found, bind hands them with the
 * LinearLayout root to the private constructor, so each instance holds a complete, non-null set of
 * views.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivitySearchuserBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root it receives to that type before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.et_search. It is the only EditText among the fields, so text input is read
   * from and written to this one view.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * Bound from R.id.framelayout. The field keeps the id's spelling, since the id has no
   * underscores to turn into camel case.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  /**
   * tvGenderAll, tvGenderBoy and tvGenderGirl are three separate required views. bind checks each
   * on its own, so a layout that lacks only one of them still fails.
   */
  @NonNull
  public final TextView tvGenderAll;

  @NonNull
  public final TextView tvGenderBoy;

  @NonNull
  public final TextView tvGenderGirl;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The five tvTime fields map to tv_time_15m, tv_time_1d, tv_time_1h, tv_time_3d and tv_time_now.
   * Their suffixes are copied from the ids, not computed.
   */
  @NonNull
  public final TextView tvTime15m;

  @NonNull
  public final TextView tvTime1d;

  @NonNull
  public final TextView tvTime1h;

  @NonNull
  public final TextView tvTime3d;

  @NonNull
  public final TextView tvTimeNow;

  /**
   * Twelve parameters share the type TextView, so swapping two of them in the call from bind still
   * compiles but wires those fields to the wrong views.
   */
  private ActivitySearchuserBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout framelayout, @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL, @NonNull TextView tvAge, @NonNull TextView tvCity,
      @NonNull TextView tvGenderAll, @NonNull TextView tvGenderBoy, @NonNull TextView tvGenderGirl,
      @NonNull TextView tvStar, @NonNull TextView tvSubmit, @NonNull TextView tvTime15m,
      @NonNull TextView tvTime1d, @NonNull TextView tvTime1h, @NonNull TextView tvTime3d,
      @NonNull TextView tvTimeNow) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.framelayout = framelayout;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvGenderAll = tvGenderAll;
    this.tvGenderBoy = tvGenderBoy;
    this.tvGenderGirl = tvGenderGirl;
    this.tvStar = tvStar;
    this.tvSubmit = tvSubmit;
    this.tvTime15m = tvTime15m;
    this.tvTime1d = tvTime1d;
    this.tvTime1h = tvTime1h;
    this.tvTime3d = tvTime3d;
    this.tvTimeNow = tvTimeNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root element are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root. When attachToParent
    // is set, the add is done by hand just after.
    View root = inflater.inflate(R.layout.activity_searchuser, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchuserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The checks follow alphabetical order of the id names, so when several views are missing
      // the alphabetically first is named. For example, with both tv_city and tv_time_now absent,
      // the error names tv_city.
      id = R.id.et_search;
      // findChildViewById searches beneath the root only, so an id placed on the root view itself
      // is not found here.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_gender_all;
      TextView tvGenderAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAll == null) {
        break missingId;
      }

      id = R.id.tv_gender_boy;
      TextView tvGenderBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderBoy == null) {
        break missingId;
      }

      id = R.id.tv_gender_girl;
      TextView tvGenderGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderGirl == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // tv_time_15m is checked before tv_time_1d because the character 5 sorts before d.
      id = R.id.tv_time_15m;
      TextView tvTime15m = ViewBindings.findChildViewById(rootView, id);
      if (tvTime15m == null) {
        break missingId;
      }

      id = R.id.tv_time_1d;
      TextView tvTime1d = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1d == null) {
        break missingId;
      }

      id = R.id.tv_time_1h;
      TextView tvTime1h = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1h == null) {
        break missingId;
      }

      id = R.id.tv_time_3d;
      TextView tvTime3d = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3d == null) {
        break missingId;
      }

      id = R.id.tv_time_now;
      TextView tvTimeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view error.
      return new ActivitySearchuserBinding((LinearLayout) rootView, etSearch, framelayout, ivBack,
          leftRL, rightRL, tvAge, tvCity, tvGenderAll, tvGenderBoy, tvGenderGirl, tvStar, tvSubmit,
          tvTime15m, tvTime1d, tvTime1h, tvTime3d, tvTimeNow);
    }
    // id keeps the value from the failed lookup. getResourceName turns that int into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
