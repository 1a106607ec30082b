/*
 * Wraps the item_room_edit_face_cate_list_h layout, whose root is itself a single TextView. bind
 * does no child lookup, so getRoot() and tvTxt refer to the same view, and text set through either
 * one shows on the same widget.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class ItemRoomEditFaceCateListHBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTxt;

  private ItemRoomEditFaceCateListHBinding(@NonNull TextView rootView, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomEditFaceCateListHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomEditFaceCateListHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_edit_face_cate_list_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomEditFaceCateListHBinding bind(@NonNull View rootView) {
    // With no ids to resolve, the argument is checked directly, and a null root fails here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException. No missing-id error
    // is possible in this binding.
    TextView tvTxt = (TextView) rootView;

    return new ItemRoomEditFaceCateListHBinding((TextView) rootView, tvTxt);
  }
}
