/*
 * Gives typed access to the layout_room_shouhulist tree: a LinearLayout root, which also serves as
 * the parentRL field, a MyRecyclerView and a TextView. The inflate overloads create the tree and
 * bind resolves the two children by id. bind throws, naming the id, when either child is missing.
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

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

public final class LayoutRoomShouhulistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final LinearLayout parentRL;

  @NonNull
  public final MyRecyclerView rvList;

  @NonNull
  public final TextView tvKaitong;

  private LayoutRoomShouhulistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentRL, @NonNull MyRecyclerView rvList, @NonNull TextView tvKaitong) {
    this.rootView = rootView;
    this.parentRL = parentRL;
    this.rvList = rvList;
    this.tvKaitong = tvKaitong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomShouhulistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomShouhulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; addView attaches it on request and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_shouhulist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomShouhulistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException before any missing-child check. Taking the root directly is needed
      // because findChildViewById searches only the root's children.
      LinearLayout parentRL = (LinearLayout) rootView;

      // rv_list is checked before tv_kaitong, so if both are missing the message names rv_list.
      id = R.id.rv_list;
      MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_kaitong;
      TextView tvKaitong = ViewBindings.findChildViewById(rootView, id);
      if (tvKaitong == null) {
        break missingId;
      }

      return new LayoutRoomShouhulistBinding((LinearLayout) rootView, parentRL, rvList, tvKaitong);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
