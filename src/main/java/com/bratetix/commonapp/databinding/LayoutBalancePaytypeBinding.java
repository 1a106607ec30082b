/*
 * Wraps the balance pay-type layout. inflate builds it from its resource, and bind locates the
 * five named children under the root and stores them with the root in final fields. Callers read
 * the public fields directly, and no lookup is repeated after construction. A missing child aborts
 * bind with a NullPointerException carrying that child's resource name.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class LayoutBalancePaytypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aliLL;

  @NonNull
  public final ImageView ivSelectAli;

  @NonNull
  public final ImageView ivSelectWx;

  /**
   * Kept as a plain View, so the layout may use any view class for it; callers that need a subtype
   * must cast it themselves.
   */
  @NonNull
  public final View midline;

  @NonNull
  public final LinearLayout wxLL;

  private LayoutBalancePaytypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aliLL,
      @NonNull ImageView ivSelectAli, @NonNull ImageView ivSelectWx, @NonNull View midline,
      @NonNull LinearLayout wxLL) {
    this.rootView = rootView;
    this.aliLL = aliLL;
    this.ivSelectAli = ivSelectAli;
    this.ivSelectWx = ivSelectWx;
    this.midline = midline;
    this.wxLL = wxLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalancePaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and then calling addView means the returned binding always
   * wraps the inflated root, not the parent; a null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static LayoutBalancePaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_balance_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalancePaytypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check jumps past the return to the error code below, so only the first missing
    // child is reported even when several are absent.
    missingId: {
      id = R.id.aliLL;
      LinearLayout aliLL = ViewBindings.findChildViewById(rootView, id);
      if (aliLL == null) {
        break missingId;
      }

      id = R.id.iv_select_ali;
      ImageView ivSelectAli = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAli == null) {
        break missingId;
      }

      id = R.id.iv_select_wx;
      ImageView ivSelectWx = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWx == null) {
        break missingId;
      }

      id = R.id.midline;
      View midline = ViewBindings.findChildViewById(rootView, id);
      if (midline == null) {
        break missingId;
      }

      id = R.id.wxLL;
      LinearLayout wxLL = ViewBindings.findChildViewById(rootView, id);
      if (wxLL == null) {
        break missingId;
      }

      return new LayoutBalancePaytypeBinding((LinearLayout) rootView, aliLL, ivSelectAli,
          ivSelectWx, midline, wxLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
