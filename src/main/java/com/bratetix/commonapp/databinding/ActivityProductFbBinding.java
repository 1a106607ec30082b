/*
 * Holds typed references to the views of the activity_product_fb layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind resolves twenty-three
 * child views by id in a fixed order and either returns a complete binding or throws for the first
 * view it cannot find. Several fields use widget classes from other libraries, among them
 * ClearEditText, WheelView and MyRecyclerView, and each found view is cast to its field's class.
 * The fields are final, so they keep pointing at the same views.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.textview.ClearEditText;
import lib.wheelview.one.widget.WheelView;

public final class ActivityProductFbBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cateChooseRL;

  @NonNull
  public final LinearLayout cateContentLL;

  @NonNull
  public final EditText etActPrice;

  /**
   * Typed as ClearEditText, unlike the other text inputs, so the view under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final ClearEditText etDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etProfile;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout llPriceEndtime;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * Typed as MyRecyclerView, so the layout must declare that class or a subclass under this id.
   */
  @NonNull
  public final MyRecyclerView rvDetails;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPriceEndtime;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  /**
   * Typed as WheelView, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final WheelView wvCates;

  /**
   * Private so that instances come only from bind. Many parameters share a type, so the argument
   * order in bind must match this list exactly or views would land in the wrong fields without a
   * compile error.
   */
  private ActivityProductFbBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cateChooseRL, @NonNull LinearLayout cateContentLL,
      @NonNull EditText etActPrice, @NonNull ClearEditText etDetail, @NonNull EditText etName,
      @NonNull EditText etNum, @NonNull EditText etPrice, @NonNull EditText etProfile,
      @NonNull EditText etUnit, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull RelativeLayout leftRL, @NonNull LinearLayout llPriceEndtime,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvDetails, @NonNull TextView tvCancel,
      @NonNull TextView tvCate, @NonNull TextView tvConfirm, @NonNull TextView tvPriceEndtime,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull View vBg,
      @NonNull WheelView wvCates) {
    this.rootView = rootView;
    this.cateChooseRL = cateChooseRL;
    this.cateContentLL = cateContentLL;
    this.etActPrice = etActPrice;
    this.etDetail = etDetail;
    this.etName = etName;
    this.etNum = etNum;
    this.etPrice = etPrice;
    this.etProfile = etProfile;
    this.etUnit = etUnit;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.leftRL = leftRL;
    this.llPriceEndtime = llPriceEndtime;
    this.rightRL = rightRL;
    this.rvDetails = rvDetails;
    this.tvCancel = tvCancel;
    this.tvCate = tvCate;
    this.tvConfirm = tvConfirm;
    this.tvPriceEndtime = tvPriceEndtime;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.wvCates = wvCates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductFbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to build layout params
    // from, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout's root, not parent.
    // parent still shapes the root's layout params. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_product_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id, in lookup order, with no matching view. If
   * rootView is not a RelativeLayout, the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityProductFbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed. For
    // example, if the first three views are found and et_detail is missing, id is R.id.et_detail
    // when control reaches the throw.
    missingId: {
      id = R.id.cateChooseRL;
      RelativeLayout cateChooseRL = ViewBindings.findChildViewById(rootView, id);
      if (cateChooseRL == null) {
        break missingId;
      }

      id = R.id.cateContentLL;
      LinearLayout cateContentLL = ViewBindings.findChildViewById(rootView, id);
      if (cateContentLL == null) {
        break missingId;
      }

      id = R.id.et_act_price;
      EditText etActPrice = ViewBindings.findChildViewById(rootView, id);
      if (etActPrice == null) {
        break missingId;
      }

      id = R.id.et_detail;
      // The found view is cast to ClearEditText here; a plain EditText under this id throws
      // ClassCastException instead of taking the missing-id path.
      ClearEditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_profile;
      EditText etProfile = ViewBindings.findChildViewById(rootView, id);
      if (etProfile == null) {
        break missingId;
      }

      id = R.id.et_unit;
      EditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.ll_price_endtime;
      LinearLayout llPriceEndtime = ViewBindings.findChildViewById(rootView, id);
      if (llPriceEndtime == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.rv_details;
      MyRecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cate;
      TextView tvCate = ViewBindings.findChildViewById(rootView, id);
      if (tvCate == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_price_endtime;
      TextView tvPriceEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceEndtime == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Any view class matches here, so only a missing view, never a wrong class, fails this step.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.wv_cates;
      // The cast to WheelView happens on this assignment, so a view of another class under this id
      // throws ClassCastException.
      WheelView wvCates = ViewBindings.findChildViewById(rootView, id);
      if (wvCates == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned a view.
      return new ActivityProductFbBinding((RelativeLayout) rootView, cateChooseRL, cateContentLL,
          etActPrice, etDetail, etName, etNum, etPrice, etProfile, etUnit, ivBack, ivCover, leftRL,
          llPriceEndtime, rightRL, rvDetails, tvCancel, tvCate, tvConfirm, tvPriceEndtime, tvSubmit,
          tvTitle, vBg, wvCates);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
