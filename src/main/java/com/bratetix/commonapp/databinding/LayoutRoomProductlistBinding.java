/*
 * Gives typed access to the views of the layout_room_productlist tree, whose root is a
 * ConstraintLayout holding LinearLayouts, a MyRecyclerView and TextViews. The inflate overloads
 * produce the tree and bind resolves each child by id in a fixed order, failing fast with the
 * resource name of the first id it cannot find. The parentCL field is not looked up at all but is
 * the root itself, so parentCL and getRoot() return the same object.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class LayoutRoomProductlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final LinearLayout llAddProduct;

  @NonNull
  public final LinearLayout llGoodsOrder;

  /**
   * Same instance as rootView; bind sets it from the cast root rather than from an id search.
   */
  @NonNull
  public final ConstraintLayout parentCL;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvAddProduct;

  @NonNull
  public final TextView tvGoodsOrder;

  @NonNull
  public final TextView tvTitle;

  private LayoutRoomProductlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLL, @NonNull LinearLayout llAddProduct,
      @NonNull LinearLayout llGoodsOrder, @NonNull ConstraintLayout parentCL,
      @NonNull MyRecyclerView rvList, @NonNull TextView tvAddProduct,
      @NonNull TextView tvGoodsOrder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLL = contentLL;
    this.llAddProduct = llAddProduct;
    this.llGoodsOrder = llGoodsOrder;
    this.parentCL = parentCL;
    this.rvList = rvList;
    this.tvAddProduct = tvAddProduct;
    this.tvGoodsOrder = tvGoodsOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomProductlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomProductlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; because attach is false, the inflater returns the
    // layout root, and that root is what bind receives.
    View root = inflater.inflate(R.layout.layout_room_productlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomProductlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so the error message can name whichever one breaks
      // out; e.g. if contentLL and ll_add_product are found but ll_goods_order is not, the message
      // names ll_goods_order.
      id = R.id.contentLL;
      LinearLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.ll_add_product;
      LinearLayout llAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (llAddProduct == null) {
        break missingId;
      }

      id = R.id.ll_goods_order;
      LinearLayout llGoodsOrder = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsOrder == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because findChildViewById searches
      // only the root's children and would never match the root's own id. This cast also fails
      // with a ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout parentCL = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      // The generic lookup result is cast to MyRecyclerView on assignment, so a view of another
      // type at rv_list throws a ClassCastException rather than breaking out.
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_add_product;
      TextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = R.id.tv_goods_order;
      TextView tvGoodsOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This repeats the earlier cast of the same root, so it cannot fail once that one has
      // passed.
      return new LayoutRoomProductlistBinding((ConstraintLayout) rootView, contentLL, llAddProduct,
          llGoodsOrder, parentCL, rvList, tvAddProduct, tvGoodsOrder, tvTitle);
    }
    // Reached only through a break; e.g. with every view up to tv_add_product found, id here is
    // R.id.tv_goods_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
