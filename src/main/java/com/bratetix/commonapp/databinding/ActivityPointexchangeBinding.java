/*
 * Holds typed references to the views of the activity_pointexchange layout, with a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind finds ten child views by id and
 * returns a binding only when all ten are present. The typed locals cast each found view to its
 * field's class, so a view with one of these ids but the wrong class throws ClassCastException
 * rather than taking the missing-id path.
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

import com.hjq.shape.view.ShapeTextView;
import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class ActivityPointexchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText, so the view with this id must be an EditText or a subclass.
   */
  @NonNull
  public final EditText etExchange;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  /**
   * Typed as MyRecyclerView, so the list view in the layout must be that class or a subclass of
   * it.
   */
  @NonNull
  public final MyRecyclerView rvList;

  /**
   * Typed as ShapeTextView rather than TextView, so the layout must declare that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ShapeTextView tvExchange;

  @NonNull
  public final TextView tvExchangerecord;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind creates instances, and only after every view was found. Argument
   * order must match the call in bind.
   */
  private ActivityPointexchangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etExchange, @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
      @NonNull RelativeLayout rightRL, @NonNull MyRecyclerView rvList,
      @NonNull ShapeTextView tvExchange, @NonNull TextView tvExchangerecord,
      @NonNull TextView tvPoint, @NonNull TextView tvPointname, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etExchange = etExchange;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.rvList = rvList;
    this.tvExchange = tvExchange;
    this.tvExchangerecord = tvExchangerecord;
    this.tvPoint = tvPoint;
    this.tvPointname = tvPointname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointexchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointexchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that the returned view is its root. It is added to parent
    // only when asked, and parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_pointexchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first missing id in lookup order.
   * Throws ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityPointexchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so the code after this block knows which one failed. For
    // example, with etExchange and iv_back found but leftRL missing, id is R.id.leftRL when the
    // break runs.
    missingId: {
      id = R.id.etExchange;
      EditText etExchange = ViewBindings.findChildViewById(rootView, id);
      if (etExchange == null) {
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

      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      // The found view is cast to ShapeTextView on assignment; a plain TextView under this id
      // would throw here.
      ShapeTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchangerecord;
      TextView tvExchangerecord = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangerecord == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_pointname;
      TextView tvPointname = ViewBindings.findChildViewById(rootView, id);
      if (tvPointname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten views were found.
      return new ActivityPointexchangeBinding((LinearLayout) rootView, etExchange, ivBack, leftRL,
          rightRL, rvList, tvExchange, tvExchangerecord, tvPoint, tvPointname, tvTitle);
    }
    // Builds the message from the failing id's resource name, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
