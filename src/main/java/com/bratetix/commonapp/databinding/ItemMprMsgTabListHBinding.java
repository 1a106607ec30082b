/*
 * Wraps the item_mpr_msg_tab_list_h layout: a text view plus two ShapeView children, vLine and
 * vUnread, under a ConstraintLayout root. bind finds each child by id in a fixed order and returns
 * a binding only when all three exist; otherwise it throws with the first missing id. inflate
 * creates the tree and always goes through bind.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.bratetix.commonapp.R;

public final class ItemMprMsgTabListHBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTxt;

  @NonNull
  public final ShapeView vLine;

  @NonNull
  public final ShapeView vUnread;

  private ItemMprMsgTabListHBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTxt,
      @NonNull ShapeView vLine, @NonNull ShapeView vUnread) {
    this.rootView = rootView;
    this.tvTxt = tvTxt;
    this.vLine = vLine;
    this.vUnread = vUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMprMsgTabListHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds the root itself when attachToParent is true. In that case
   * parent must not be null, or addView throws.
   */
  @NonNull
  public static ItemMprMsgTabListHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mpr_msg_tab_list_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMprMsgTabListHBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // tvTxt is checked first, then vLine, then vUnread. If tvTxt is absent, the later two are
      // never looked up.
      id = R.id.tvTxt;
      TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt == null) {
        break missingId;
      }

      id = R.id.vLine;
      ShapeView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vUnread;
      ShapeView vUnread = ViewBindings.findChildViewById(rootView, id);
      if (vUnread == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a wrong root type is reported as
      // ClassCastException, not as a missing view.
      return new ItemMprMsgTabListHBinding((ConstraintLayout) rootView, tvTxt, vLine, vUnread);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
